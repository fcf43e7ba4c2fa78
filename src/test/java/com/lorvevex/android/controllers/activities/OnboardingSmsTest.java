package com.lorvevex.android.controllers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.widget.EditText;
import android.widget.TextView;

import com.android.internal.telephony.GsmAlphabet;
import com.google.gson.JsonParser;
import com.lorvevex.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.URL;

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
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsCodeRequestedByPhoneNumberActivityIsFilledIn() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_SMS);
        PhoneNumberActivity numberScreen = start(PhoneNumberActivity.class);
        type(numberScreen, R.id.mobileNum, "95550");
        click(numberScreen.findViewById(R.id.numConnect));
        assertEquals(app().getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
        type(numberScreen, R.id.mobileNum, "9555000020");
        click(numberScreen.findViewById(R.id.numConnect));
        waitUntil(numberScreen::isFinishing);
        assertEquals("OTP sent to 919555000020", ShadowToast.getTextOfLatestToast());
        SmsDetectActivity codeScreen = start(SmsDetectActivity.class, assertOpens(SmsDetectActivity.class, numberScreen));
        assertEquals("919555000020", ((TextView) codeScreen.findViewById(R.id.otpNumber)).getText().toString());
        String code;
        try (InputStreamReader in = new InputStreamReader(new URL(backendUrl() + "test/last-otp/919555000020").openStream(), "UTF-8")) {
            code = new JsonParser().parse(in).getAsJsonObject().get("object").getAsString();
        }
        EditText codeField = (EditText) codeScreen.findViewById(R.id.otpCode);
        receiveSms("Your bank balance is 1200");
        assertEquals("", codeField.getText().toString());
        receiveSms("Your LorveVex code is " + code);
        assertEquals(code, codeField.getText().toString());
        click(codeScreen.findViewById(R.id.otpChangeNumber));
        assertOpens(PhoneNumberActivity.class, codeScreen);
        assertTrue(codeScreen.isFinishing());
    }
}
