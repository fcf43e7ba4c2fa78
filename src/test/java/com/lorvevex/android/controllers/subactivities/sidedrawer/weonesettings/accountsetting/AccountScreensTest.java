package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.subactivities.ChangeNumber;
import com.lorvevex.android.controllers.subactivities.sidedrawer.PinChangeActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Account settings and its screens: change number, change e-mail, delete account, change PIN; and the older copies. */
public class AccountScreensTest extends AppTestBase {

    private final List<ActivityController<?>> started = new ArrayList<>();
    private MyPrefs prefs;

    /** The number screen stays on the EventBus until onDestroy. */
    @After
    public void destroyScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(String phone, Class<T> screen) throws IOException {
        signUp(phone, "Account " + phone.substring(phone.length() - 3));
        prefs = new MyPrefs(app());
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        started.add(controller);
        return controller.get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Object screen, int field, String text) {
        View view = screen instanceof Dialog ? ((Dialog) screen).findViewById(field) : ((Activity) screen).findViewById(field);
        ((EditText) view).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The mailbox (or SMS inbox) of an address, through the back end's harness. */
    private static String lastOtp(String address) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new URL(backendUrl() + "test/last-otp/" + address).openStream())) {
            return new JsonParser().parse(in).getAsJsonObject().get("object").getAsString();
        }
    }

    private String deleteStatus() throws IOException {
        return api().deleteAccountStatus(prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute()
                .body().getObject().getStatus();
    }

    @Test
    public void rowsOpenTheAccountScreens() throws Exception {
        AccountSettings screen = start("+9155110000200", AccountSettings.class);
        int[] rows = {R.id.changeNumberSetting, R.id.changeEmailSetting, R.id.changePinSetting, R.id.deleteAccountSetting};
        Class<?>[] screens = {SMSCountryChangeNumber.class, EmailChangeActivity.class, PinChangeActivity.class, DeleteActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(screen.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void numberIsChangedAfterTheVerificationCall() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        SMSCountryChangeNumber screen = start("+9155110000201", SMSCountryChangeNumber.class);
        assertEquals("+9155110000201", text(screen, R.id.oldNum));
        type(screen, R.id.newNum, "9511000201");
        click(screen.findViewById(R.id.numChange));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+15555550123", dial.getDataString());

        // The dialler calls and hangs up: the broadcasts that TelephonyCallReceiver turns into EventBus posts.
        app().sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "+15555550123"));
        for (String state : new String[]{TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE}) {
            app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        }
        shadowOf(Looper.getMainLooper()).idle();
        Dialog countdown = ShadowDialog.getLatestDialog();
        assertTrue(countdown.isShowing());
        verifyCall("+919511000201");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> text(screen, R.id.oldNum).equals("+919511000201"));
        assertFalse(countdown.isShowing());
        assertEquals("+919511000201", prefs.getMobileNumber());
        assertEquals("+919511000201", api().phoneNumberExistCall("+919511000201").execute().body()
                .getObject().getUserObj().getPhonenumber());
    }

    @Test
    public void takenOrInvalidNumberIsRefused() throws Exception {
        signUp("+919511000202", "Taken Number");
        SMSCountryChangeNumber screen = start("+9155110000203", SMSCountryChangeNumber.class);
        type(screen, R.id.newNum, "12345");
        click(screen.findViewById(R.id.numChange));
        assertEquals(app().getString(R.string.invalidNumber), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.newNum, "9511000202");
        click(screen.findViewById(R.id.numChange));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The number is already registered", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        click(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(screen.findViewById(R.id.numChange).isEnabled());
        assertEquals("+9155110000203", prefs.getMobileNumber());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void emailIsChangedWithTheOtpSentToTheNewAddressAndAWrongOtpIsRefused() throws Exception {
        signUp("+9155110000212", "Taken Mail");
        EmailChangeActivity screen = start("+9155110000211", EmailChangeActivity.class);
        String old = prefs.getEmailId();
        assertEquals(old, text(screen, R.id.oldEmail));
        click(screen.findViewById(R.id.resendVerification));
        awaitToast("A verification link was sent to " + old);

        type(screen, R.id.newEmail, "not-an-address");
        click(screen.findViewById(R.id.emailChange));
        assertEquals(app().getString(R.string.valid_email), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.newEmail, "u9155110000212@example.com");
        click(screen.findViewById(R.id.emailChange));
        awaitToast("The e-mail u9155110000212@example.com is already registered");

        type(screen, R.id.newEmail, "new.211@example.com");
        click(screen.findViewById(R.id.emailChange));
        awaitToast("An OTP was sent to new.211@example.com");
        Dialog otp = ShadowDialog.getLatestDialog();
        type(otp, R.id.enterOtpEdit, "0000000");
        click(otp.findViewById(R.id.submit));
        awaitToast("The OTP does not match");
        assertTrue(otp.isShowing());
        assertEquals(old, prefs.getEmailId());
        type(otp, R.id.enterOtpEdit, lastOtp("new.211@example.com"));
        click(otp.findViewById(R.id.submit));
        awaitToast("E-mail changed to new.211@example.com");
        assertFalse(otp.isShowing());
        assertEquals("new.211@example.com", text(screen, R.id.oldEmail));
        assertEquals("new.211@example.com", prefs.getEmailId());
    }

    @Test
    public void deleteIsRequestedAfterThePinCheckAndCancelled() throws Exception {
        DeleteActivity screen = start("+9155110000221", DeleteActivity.class);
        TextView button = (TextView) screen.findViewById(R.id.generateOtp);
        assertEquals(app().getString(R.string.generate_otp), button.getText().toString());
        click(button);
        Dialog pin = ShadowDialog.getLatestDialog();
        type(pin, R.id.enterLorveVexPin, "9999");
        click(pin.findViewById(R.id.submit));
        assertEquals("Please enter correct LorveVexPin", ShadowToast.getTextOfLatestToast());
        assertEquals("NOT_APPLICABLE", deleteStatus());
        type(pin, R.id.enterLorveVexPin, "1234");
        click(pin.findViewById(R.id.submit));
        waitUntil(() -> button.getText().toString().equals(app().getString(R.string.cancelDeleteRequest)));
        assertEquals(app().getString(R.string.pending_text), text(screen, R.id.deleteText));
        assertFalse(pin.isShowing());
        assertTrue(prefs.isAccountStatus());
        assertEquals("PENDING", deleteStatus());

        click(button);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(() -> button.getText().toString().equals(app().getString(R.string.generate_otp)));
        assertFalse(prefs.isAccountStatus());
        assertEquals("CANCELLED", deleteStatus());
    }

    @Test
    public void pinIsChangedOnlyWithTheRightOldPinAndForgotPinOpensEmail() throws Exception {
        PinChangeActivity screen = start("+9155110000231", PinChangeActivity.class);
        String[][] refused = {{"", "5678", "old_Weonepin"}, {"1111", "5678", "enter_valid_pin"},
                {"1234", "12", "pin_4"}, {"1234", "1234", "pin_cant_be_same"}};
        for (String[] attempt : refused) {
            type(screen, R.id.oldPin, attempt[0]);
            type(screen, R.id.newPin, attempt[1]);
            click(screen.findViewById(R.id.pinChange));
            assertEquals(app().getString(app().getResources().getIdentifier(attempt[2], "string", app().getPackageName())),
                    ShadowToast.getTextOfLatestToast());
        }
        click(screen.findViewById(R.id.forgotPin));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        type(screen, R.id.oldPin, "1234");
        type(screen, R.id.newPin, "5678");
        click(screen.findViewById(R.id.pinChange));
        waitUntil(screen::isFinishing);
        assertEquals("LorveVex pin updated", ShadowToast.getTextOfLatestToast());
        assertEquals("5678", prefs.getLorvevexPin());
        assertEquals("5678", api().phoneNumberExistCall("+9155110000231").execute().body().getObject().getUserObj().getUserPin());
    }

    @Test
    public void olderScreensChangeTheNumberAndRequestDeletionByOtp() throws Exception {
        ChangeNumber change = start("+9155110000241", ChangeNumber.class);
        type(change, R.id.newNum, "9511000241");
        click(change.findViewById(R.id.numChange));
        awaitToast("An OTP was sent to 919511000241");
        Dialog otp = ShadowDialog.getLatestDialog();
        // What SmsDetector does with the code of an incoming SMS.
        new ChangeNumber().myChangeOtp(lastOtp("919511000241"));
        click(otp.findViewById(R.id.submit));
        awaitToast("Your number is now +919511000241");
        assertEquals("+919511000241", text(change, R.id.oldNum));
        assertFalse(otp.isShowing());

        com.lorvevex.android.controllers.subactivities.sidedrawer.DeleteActivity delete =
                Robolectric.buildActivity(com.lorvevex.android.controllers.subactivities.sidedrawer.DeleteActivity.class).setup().get();
        click(delete.findViewById(R.id.generateOtp));
        awaitToast("An OTP was sent to " + prefs.getEmailId());
        Dialog code = ShadowDialog.getLatestDialog();
        type(code, R.id.enterOtpEdit, "0000000");
        click(code.findViewById(R.id.submit));
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Enter the OTP sent to"));
        assertTrue(code.isShowing());
        type(code, R.id.enterOtpEdit, lastOtp(prefs.getEmailId()));
        click(code.findViewById(R.id.submit));
        awaitToast("Your account will be deleted");
        assertFalse(code.isShowing());
        assertTrue(prefs.isAccountStatus());
        assertEquals("PENDING", deleteStatus());
    }
}
