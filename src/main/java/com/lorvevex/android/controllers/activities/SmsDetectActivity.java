package com.lorvevex.android.controllers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

/**
 * Waits for the sign-in OTP sent by SMS to the number PhoneNumberActivity stored. SmsDetector
 * passes the code to myOtpCode, which fills the code field. "Change number" goes back to
 * PhoneNumberActivity.
 */
public class SmsDetectActivity extends LogoutActivity {

    /**
     * Static because SmsDetector calls myOtpCode on its own new instance, not on the screen shown.
     * It holds the field of the most recently opened screen while that screen exists, else null.
     */
    static EditText otpEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_detect_activity);

        MyPrefs myPrefs = new MyPrefs(this);
        TextView otpNumber = (TextView) findViewById(R.id.otpNumber);
        otpNumber.setText(myPrefs.getMobileNumber());
        otpEdit = (EditText) findViewById(R.id.otpCode);

        findViewById(R.id.otpChangeNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SmsDetectActivity.this, PhoneNumberActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (otpEdit == findViewById(R.id.otpCode)) {
            otpEdit = null;
        }
        super.onDestroy();
    }

    public void myOtpCode(String myOtp) {
        try {
            otpEdit.setText(myOtp);
        } catch (Exception e) {
            Logger.LogError("SmsDetect", "Cause: " + e.getCause() + "Message: " + e.getMessage());
        }
    }
}
