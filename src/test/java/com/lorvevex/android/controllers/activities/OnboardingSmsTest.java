package com.lorvevex.android.controllers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Telephony;
import android.widget.EditText;

import com.android.internal.telephony.GsmAlphabet;
import com.lorvevex.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** The older SMS sign-in: PhoneNumberActivity asks for a code, SmsDetector fills it into SmsDetectActivity. */
public class OnboardingSmsTest extends OnboardingScreens {

    /** A GSM SMS-DELIVER PDU from a number, as the radio hands it to SMS_RECEIVED. */
    private static byte[] smsPdu(String from, String body) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x91); // international number
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00); // protocol
        pdu.write(0x00); // 7-bit alphabet
        pdu.write(new byte[]{0x52, 0x10, 0x70, 0x11, 0x00, 0x00, 0x00}, 0, 7);
        byte[] text = GsmAlphabet.stringToGsm7BitPacked(body);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }

    private void receiveSms(String body) throws Exception {
        app().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{smsPdu("919000000000", body)}).putExtra("format", "3gpp"));
        idle();
    }

    @Test
    public void smsCodeRequestedByPhoneNumberActivityIsFilledIn() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_SMS);
        PhoneNumberActivity numberScreen = start(PhoneNumberActivity.class);
        requestSmsCode(numberScreen, "9555000020");
        waitUntil(numberScreen::isFinishing);
        assertEquals("OTP sent to 919555000020", ShadowToast.getTextOfLatestToast());
        SmsDetectActivity codeScreen = start(SmsDetectActivity.class, assertOpens(SmsDetectActivity.class, numberScreen));
        assertEquals("919555000020", text(codeScreen, R.id.otpNumber));
        String code = lastOtp("919555000020");
        EditText codeField = (EditText) codeScreen.findViewById(R.id.otpCode);
        receiveSms("Your bank balance is 1200");
        assertEquals("", codeField.getText().toString());
        receiveSms("Your LorveVex code is " + code);
        assertEquals(code, codeField.getText().toString());
        click(codeScreen, R.id.otpChangeNumber);
        assertOpens(PhoneNumberActivity.class, codeScreen);
        assertTrue(codeScreen.isFinishing());
    }
}
