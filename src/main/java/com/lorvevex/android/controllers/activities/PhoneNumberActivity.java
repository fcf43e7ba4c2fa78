/*
 * Collects a mobile number, asks for the READ_SMS permission and requests an OTP for that number.
 * A tap on numConnect leads to phoneNumberCall, either directly or after the permission flow. That
 * call disables the button and runs serverCall, which checks connectivity and input. It then
 * stores the number with a "91" prefix and enqueues the Retrofit request. On a successful,
 * non-error reply the screen opens SmsDetectActivity and finishes. Every failure path re-enables
 * numConnect, so the button acts as the guard against overlapping requests.
 */
package com.lorvevex.android.controllers.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.signup.SendOtpBeans;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.ConnectionCheck;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionsResultListener;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.fabric.Events;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneNumberActivity extends LogoutActivity {

    private static final String TAG = "API";
    @Bind(R.id.numConnect)
    LinearLayout numConnect;
    @Bind(R.id.mobileNum)
    EditText mobileNum;
    ApiInterface apiInterface;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    private Context mContext;
    Context context;
    MyPrefs myPrefs;
    ProgressDialog progressDialog;
    UtilHandler utilHandler;
    /**
     * resultListener compares incoming request codes against this value to pick out the SMS
     * permission result.
     */
    private final int REQUEST_CODE_SMS_PERMISSIONS = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.enter_num_activity);
        // bind must run before any click, since it fills numConnect, mobileNum and scrollView and
        // installs their click listeners.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        myPrefs = new MyPrefs(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_1);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending OTP");
        // The dialog cannot be dismissed by an outside touch, so it stays up until dismissDailog
        // runs in a Retrofit callback.
        progressDialog.setCanceledOnTouchOutside(false);
        utilHandler = new UtilHandler(this);

    }
    private void scrollDown() {
        // post defers the scroll until pending layout has run, so fullScroll sees the final
        // content height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }


    @OnClick({R.id.numConnect, R.id.mobileNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.numConnect:
                // With the permission already held, the request starts at once. Otherwise the
                // result arrives later through resultListener, with why_sms_permission as the
                // rationale.
                if (PermissionHandlerUpdated.getInstance().isPermissionGranted(this, Manifest.permission.READ_SMS)) {
                    phoneNumberCall();
                    Logger.LogError("Has", "Permission");
                } else {
                    Logger.LogError("Has", "NoPermission");
                    PermissionHandlerUpdated.getInstance().requestPermission(PhoneNumberActivity.this, Manifest.permission.READ_SMS,
                            REQUEST_CODE_SMS_PERMISSIONS, resultListener, R.string.why_sms_permission);
                }
                break;
            case R.id.mobileNum:
                scrollDown();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the handler singleton is what lets it invoke resultListener; without this
        // call the listener is never notified.
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    PermissionsResultListener resultListener = new PermissionsResultListener() {

        @Override
        public void onPermissionResult(int _requestCode, boolean isPermissionGrated) {
            switch (_requestCode) {
                case REQUEST_CODE_SMS_PERMISSIONS:
                    if (isPermissionGrated) {
                        phoneNumberCall();
                    }
                    break;
            }
        }

        @Override
        public void shouldShowPermissionRequestReason(int _requestCode) {
            switch (_requestCode) {
                case REQUEST_CODE_SMS_PERMISSIONS:
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(PhoneNumberActivity.this, Manifest.permission.READ_SMS,
                            REQUEST_CODE_SMS_PERMISSIONS, resultListener, R.string.why_sms_permission);
                    break;
            }
        }

        // A denial still reaches phoneNumberCall, so the OTP request goes ahead whether or not
        // READ_SMS is granted.
        @Override
        public void onPermissionDeny(int requestCode) {
            phoneNumberCall();
        }
    };


    private void phoneNumberCall() {
        try {
            hideKeyBoard();
            // The button is disabled before validation, so repeat taps cannot start a second
            // request. The catch re-enables it if an exception escapes serverCall.
            numConnect.setEnabled(false);
            serverCall();
        } catch (Exception e) {
            numConnect.setEnabled(true);
        }


    }

    private void showKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mobileNum, 0);

    }

    private void hideKeyBoard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mobileNum.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }


    private void serverCall() {
        if (ConnectionCheck.isConnectionAvailable(mContext)) {
            // The empty check uses the untrimmed text while the length check trims. For example, "
            // " passes the first check, trims to length 0 and gets the valid_phone toast; "98765"
            // has length 5 < 10 and gets the same toast.
            if (!mobileNum.getText().toString().equals("")) {
                if (mobileNum.getText().toString().trim().length() < 10) {
                    numConnect.setEnabled(true);
                    Toast.makeText(PhoneNumberActivity.this, R.string.valid_phone, Toast.LENGTH_SHORT).show();
                } else {
                    // "9876543210" is stored as "919876543210". Only a minimum length is enforced,
                    // so longer input is prefixed and sent as is.
                    myPrefs.setMobileNumber("91" + mobileNum.getText().toString().trim());
                    Events.sendOTPRequestEventOnFabric("91" + mobileNum.getText().toString().trim());
                    otpSending();
                }
            } else {
                numConnect.setEnabled(true);
                Toast.makeText(mContext, R.string.phonenum, Toast.LENGTH_SHORT).show();
            }
        } else {
            numConnect.setEnabled(true);
            Toast.makeText(mContext, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    private void otpSending() {
        progressDialog.show();
        // The number is read back from myPrefs, so setMobileNumber in serverCall must come first.
        Call<SendOtpBeans> responsePojoCall = apiInterface.generateOtp(myPrefs.getMobileNumber());
        responsePojoCall.enqueue(new Callback<SendOtpBeans>() {
            @Override
            public void onResponse(Call<SendOtpBeans> call, Response<SendOtpBeans> response) {
                // Both branches re-enable the button and close the dialog before handling the
                // reply, so the screen is usable again whatever the outcome.
                if (response.isSuccessful()) {
                    numConnect.setEnabled(true);
                    dismissDailog();
                    sendOtp(response);
                } else {
                    numConnect.setEnabled(true);
                    dismissDailog();
                    // For a non-2xx reply, only its HTTP status code is handed to
                    // utilHandler.newUser.
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Call<SendOtpBeans> call, Throwable t) {
                numConnect.setEnabled(true);
                dismissDailog();
                Logger.LogError("verify", "" + t.getCause());
                Toast.makeText(mContext, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void dismissDailog() {
        // The guard makes dismissing harmless when the dialog is not shown or was never created.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    private void sendOtp(Response<SendOtpBeans> response) {
        SendOtpBeans sendOtpPojo;

        // Navigation needs a non-null body with isError false. A null body leaves the user on this
        // screen with no message.
        if (response != null) {
            sendOtpPojo = response.body();
            if (sendOtpPojo != null) {
                if (!sendOtpPojo.isError()) {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // passing null to Toast.
                    Toast.makeText(this, "" + sendOtpPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    Intent smsIntent = new Intent(PhoneNumberActivity.this, SmsDetectActivity.class);
                    startActivity(smsIntent);
                    // Finishing removes this screen from the back stack, so going back from
                    // SmsDetectActivity does not return here.
                    finish();
                } else
                    Toast.makeText(this, "" + sendOtpPojo.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
