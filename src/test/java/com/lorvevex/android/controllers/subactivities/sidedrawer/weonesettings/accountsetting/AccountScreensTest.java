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
import android.widget.EditText;
import android.widget.TextView;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.subactivities.ChangeNumber;
import com.lorvevex.android.controllers.subactivities.sidedrawer.PinChangeActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/** Account settings and its screens: change number, change e-mail, delete account, change PIN; and the older copies. */
public class AccountScreensTest extends AppTestBase {

    private MyPrefs prefs;

    private <T extends Activity> T startSignedUp(String phone, Class<T> screen) throws IOException {
        signUp(phone, "Account " + phone.substring(phone.length() - 3));
        prefs = new MyPrefs(app());
        return start(screen);
    }

    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    private String deleteStatus() throws IOException {
        return api().deleteAccountStatus(prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute()
                .body().getObject().getStatus();
    }

    @Test
    public void rowsOpenTheAccountScreens() throws Exception {
        AccountSettings screen = startSignedUp("+9155110000200", AccountSettings.class);
        assertRowsOpen(screen, new int[]{R.id.changeNumberSetting, R.id.changeEmailSetting, R.id.changePinSetting, R.id.deleteAccountSetting},
                SMSCountryChangeNumber.class, EmailChangeActivity.class, PinChangeActivity.class, DeleteActivity.class);
    }

    @Test
    public void numberIsChangedAfterTheVerificationCall() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        SMSCountryChangeNumber screen = startSignedUp("+9155110000201", SMSCountryChangeNumber.class);
        assertEquals("+9155110000201", text(screen, R.id.oldNum));
        type(screen, R.id.newNum, "9511000201");
        click(screen, R.id.numChange);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+15555550123", dial.getDataString());

        dialAndHangUp("+15555550123");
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
        SMSCountryChangeNumber screen = startSignedUp("+9155110000203", SMSCountryChangeNumber.class);
        type(screen, R.id.newNum, "12345");
        click(screen, R.id.numChange);
        assertEquals(app().getString(R.string.invalidNumber), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.newNum, "9511000202");
        click(screen, R.id.numChange);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The number is already registered", text(alert, android.R.id.message));
        click(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(screen.findViewById(R.id.numChange).isEnabled());
        assertEquals("+9155110000203", prefs.getMobileNumber());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void emailIsChangedWithTheOtpSentToTheNewAddressAndAWrongOtpIsRefused() throws Exception {
        signUp("+9155110000212", "Taken Mail");
        EmailChangeActivity screen = startSignedUp("+9155110000211", EmailChangeActivity.class);
        String old = prefs.getEmailId();
        assertEquals(old, text(screen, R.id.oldEmail));
        click(screen, R.id.resendVerification);
        awaitToast("A verification link was sent to " + old);

        type(screen, R.id.newEmail, "not-an-address");
        click(screen, R.id.emailChange);
        assertEquals(app().getString(R.string.valid_email), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.newEmail, "u9155110000212@example.com");
        click(screen, R.id.emailChange);
        awaitToast("The e-mail u9155110000212@example.com is already registered");

        type(screen, R.id.newEmail, "new.211@example.com");
        click(screen, R.id.emailChange);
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
        DeleteActivity screen = startSignedUp("+9155110000221", DeleteActivity.class);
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
        PinChangeActivity screen = startSignedUp("+9155110000231", PinChangeActivity.class);
        String[][] refused = {{"", "5678", "old_Weonepin"}, {"1111", "5678", "enter_valid_pin"},
                {"1234", "12", "pin_4"}, {"1234", "1234", "pin_cant_be_same"}};
        for (String[] attempt : refused) {
            type(screen, R.id.oldPin, attempt[0]);
            type(screen, R.id.newPin, attempt[1]);
            click(screen, R.id.pinChange);
            assertEquals(app().getString(app().getResources().getIdentifier(attempt[2], "string", app().getPackageName())),
                    ShadowToast.getTextOfLatestToast());
        }
        click(screen, R.id.forgotPin);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        type(screen, R.id.oldPin, "1234");
        type(screen, R.id.newPin, "5678");
        click(screen, R.id.pinChange);
        waitUntil(screen::isFinishing);
        assertEquals("LorveVex pin updated", ShadowToast.getTextOfLatestToast());
        assertEquals("5678", prefs.getLorvevexPin());
        assertEquals("5678", api().phoneNumberExistCall("+9155110000231").execute().body().getObject().getUserObj().getUserPin());
    }

    @Test
    public void olderScreensChangeTheNumberAndRequestDeletionByOtp() throws Exception {
        ChangeNumber change = startSignedUp("+9155110000241", ChangeNumber.class);
        type(change, R.id.newNum, "9511000241");
        click(change, R.id.numChange);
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
        click(delete, R.id.generateOtp);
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
