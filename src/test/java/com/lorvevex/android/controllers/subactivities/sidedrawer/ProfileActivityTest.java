package com.lorvevex.android.controllers.subactivities.sidedrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.UserHomeInnerObject;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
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

    private UserHomeInnerObject serverUser() throws IOException {
        return home().getUserHome().getUserObject();
    }

    /** Picks a one-pixel PNG with the screen's image button; waits until the app has uploaded it. */
    static void uploadPickedImage(Activity screen, int button) throws IOException {
        File image = File.createTempFile("picked", ".png");
        Files.write(image.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        assertEquals(Intent.ACTION_GET_CONTENT, pick(screen, button, image).getAction());
        awaitToast("Image uploaded,please click on save to confirm");
    }

    @Test
    public void editedNameBirthdayGenderAndPincodeAreSaved() throws Exception {
        open("+9155110000001", "Asha Rao");
        assertEquals("Asha Rao", text(screen, R.id.fullName));
        assertEquals(prefs.getRefferalId(), text(screen, R.id.refferalCode));
        type(screen, R.id.fullName, "Asha R Rao");
        pickDate(screen, R.id.birthday, 1991, 2, 5);
        assertEquals("1991-03-05", text(screen, R.id.birthday));
        click(screen, R.id.male);
        type(screen, R.id.pincode, "560001");
        click(screen, R.id.updateCredentials);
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
        type(screen, R.id.fullName, "Ravi K");
        type(screen, R.id.birthday, "1990-01-01");
        type(screen, R.id.pincode, "012");
        click(screen, R.id.updateCredentials);
        awaitToast("Please enter valid pincode");
        assertEquals("Ravi Kumar", serverUser().getName());
        assertEquals("", prefs.getPincode());

        type(screen, R.id.birthday, "");
        click(screen, R.id.updateCredentials);
        assertEquals("Please enter your date of birth.", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.fullName, " ");
        click(screen, R.id.updateCredentials);
        assertEquals(app().getString(R.string.empty_name), ((EditText) screen.findViewById(R.id.fullName)).getError().toString());
        assertEquals("Ravi Kumar", serverUser().getName());
    }

    @Test
    public void pickedAvatarIsUploadedAndSavedWithTheProfile() throws Exception {
        open("+9155110000003", "Meera Das");
        uploadPickedImage(screen, R.id.addImages);
        assertEquals(View.GONE, screen.findViewById(R.id.progressUpload).getVisibility());
        String url = prefs.getProfilePic();
        assertTrue(url, url.startsWith(backendUrl() + "media/"));
        type(screen, R.id.birthday, "1990-01-01");
        click(screen, R.id.updateCredentials);
        awaitToast("Profile updated");
        assertEquals(url, serverUser().getImage_url());
    }

    @Test
    public void referralCodeIsCopied() throws Exception {
        open("+9155110000004", "Kiran Shah");
        click(screen, R.id.refferalCode);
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
        click(screen, R.id.refresh_Profile);
        waitUntil(() -> text(screen, R.id.fullName).equals("Nila S Iyer"));
        assertEquals("1985-07-20", text(screen, R.id.birthday));
        assertTrue(((CompoundButton) screen.findViewById(R.id.male)).isChecked());
        assertEquals("male", prefs.getGender());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.refresh_Profile).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
    }
}
