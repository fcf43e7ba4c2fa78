package com.lorvevex.android.controllers.subactivities.sidedrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.UserHomeInnerObject;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

/** Profile screen as the drawer opens it for a signed-up user: edit and save, pincode check, avatar, referral code, refresh. */
public class ProfileActivityTest extends AppTestBase {

    private MyPrefs prefs;
    private ProfileActivity screen;

    private void open(String phone, String name) throws IOException {
        signUp(phone, name);
        prefs = new MyPrefs(app());
        screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private UserHomeInnerObject serverUser() throws IOException {
        return api().newHomeCall(prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute()
                .body().getObject().getUserHome().getUserObject();
    }

    private static void awaitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editedNameBirthdayGenderAndPincodeAreSaved() throws Exception {
        open("+9155110000001", "Asha Rao");
        assertEquals("Asha Rao", text(R.id.fullName));
        assertEquals(prefs.getRefferalId(), text(R.id.refferalCode));
        type(R.id.fullName, "Asha R Rao");
        click(R.id.birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1991, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1991-03-05", text(R.id.birthday));
        click(R.id.male);
        type(R.id.pincode, "560001");
        click(R.id.updateCredentials);
        awaitToast("Profile updated");
        UserHomeInnerObject user = serverUser();
        assertEquals("Asha R Rao", user.getName());
        assertEquals("1991-03-05", user.getDate_of_birth());
        assertEquals("male", user.getGender());
        assertEquals("560001", user.getLocation().getPincode());
        assertEquals("Asha R Rao", prefs.getFullName());
        assertEquals("560001", prefs.getPincode());
    }

    @Test
    public void invalidPincodeOrMissingNameOrBirthdayStopsTheSave() throws Exception {
        open("+9155110000002", "Ravi Kumar");
        type(R.id.fullName, "Ravi K");
        type(R.id.birthday, "1990-01-01");
        type(R.id.pincode, "012");
        click(R.id.updateCredentials);
        awaitToast("Please enter valid pincode");
        assertEquals("Ravi Kumar", serverUser().getName());
        assertEquals("", prefs.getPincode());

        type(R.id.birthday, "");
        click(R.id.updateCredentials);
        assertEquals("Please enter your date of birth.", ShadowToast.getTextOfLatestToast());
        type(R.id.fullName, " ");
        click(R.id.updateCredentials);
        assertEquals(app().getString(R.string.empty_name), ((EditText) screen.findViewById(R.id.fullName)).getError().toString());
        assertEquals("Ravi Kumar", serverUser().getName());
    }

    @Test
    public void pickedAvatarIsUploadedAndSavedWithTheProfile() throws Exception {
        open("+9155110000003", "Meera Das");
        click(R.id.addImages);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File image = File.createTempFile("avatar", ".png");
        Files.write(image.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        awaitToast("Image uploaded,please click on save to confirm");
        assertEquals(View.GONE, screen.findViewById(R.id.progressUpload).getVisibility());
        String url = prefs.getProfilePic();
        assertTrue(url, url.startsWith(backendUrl() + "media/"));
        type(R.id.birthday, "1990-01-01");
        click(R.id.updateCredentials);
        awaitToast("Profile updated");
        assertEquals(url, serverUser().getImage_url());
    }

    @Test
    public void referralCodeIsCopied() throws Exception {
        open("+9155110000004", "Kiran Shah");
        click(R.id.refferalCode);
        assertEquals("Referral Code Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(prefs.getRefferalId(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void refreshShowsWhatTheServerHolds() throws Exception {
        open("+9155110000005", "Nila Iyer");
        JsonObject user = new JsonObject();
        user.addProperty("name", "Nila S Iyer");
        user.addProperty("gender", "male");
        user.addProperty("date_of_birth", "1985-07-20");
        JsonObject body = new JsonObject();
        body.add("user", user);
        api().updateValue(body, prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
        click(R.id.refresh_Profile);
        waitUntil(() -> text(R.id.fullName).equals("Nila S Iyer"));
        assertEquals("1985-07-20", text(R.id.birthday));
        assertTrue(((CompoundButton) screen.findViewById(R.id.male)).isChecked());
        assertEquals("male", prefs.getGender());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.refresh_Profile).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
    }
}
