/*
 * Collects a mobile number and asks the server to send an OTP to it. A tap on the connect row
 * checks READ_SMS through the PermissionHandlerUpdated singleton; once granted, or after a denial,
 * phoneNumberCall disables the row and serverCall checks connectivity, then apiHitstoServer
 * validates the number and otpSending enqueues the request. apiHitStarts, successCase and
 * failedCase share the progress bar, status text and tick icon. The row is re-enabled when the
 * connection check or validation fails and when the request completes.
 */
package com.lorvevex.android.controllers.activities;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.signup.SendOtpBeansNew;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionsResultListener;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.fabric.Events;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPhoneNumber extends LogoutActivity {
    /**
     * Set to this activity in onCreate and used for toasts and the connectivity check.
     */
    Context mContext;
    MyPrefs myPrefs;
    ApiInterface apiInterface;
    UtilHandler utilHandler;


    @Bind(R.id.numConnect)
    LinearLayout numConnect;

    @Bind(R.id.mobileNum)
    EditText mobileNum;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Bind(R.id.connectTextView)
    TextView connectTextView;

    @Bind(R.id.tick_Single)
    ImageView tickSingle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.enter_num_activity);
        ButterKnife.bind(this);
        // initViews creates the prefs store, API service and helper used on the click path; they
        // stay null until it runs.
        initViews();

    }

    private void initViews() {
        myPrefs = new MyPrefs(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(this);
        utilHandler.findDeviceId(this);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands each result to the permission singleton, which was given resultListener when the
        // request was made.
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.numConnect, R.id.mobileNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.numConnect:

                // With READ_SMS already granted the OTP request starts at once; otherwise it is
                // requested with code 1427 and the rationale string, and the flow continues in
                // resultListener.
                if(PermissionHandlerUpdated.getInstance().isPermissionGranted(NewPhoneNumber.this,Manifest.permission.READ_SMS)){

                    phoneNumberCall();

                }else{
                    Logger.LogError("Has","NoPermission");
                    PermissionHandlerUpdated.getInstance().requestPermission(NewPhoneNumber.this, Manifest.permission.READ_SMS, 1427, resultListener, R.string.why_sms_permission);

                }
                break;
            case R.id.mobileNum:
                // Tapping the number field scrolls the page to its end.
                scrollDown();
                break;
        }
    }

    PermissionsResultListener resultListener = new PermissionsResultListener() {
        @Override
        public void onPermissionResult(int requestCode, boolean isPermissionGrated) {
            // Only code 1427 is handled; a grant starts the OTP request and a refusal reported
            // here does nothing.
            switch (requestCode) {
                case 1427:
                    if (isPermissionGrated) {

                        phoneNumberCall();

                    }
                    break;
            }
        }

        @Override
        public void shouldShowPermissionRequestReason(int requestCode) {

            switch (requestCode) {
                case 1427:
                    // Re-issues the same READ_SMS request once the rationale is due, reusing code
                    // 1427 and this listener.
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(NewPhoneNumber.this, Manifest.permission.READ_SMS, 1427, resultListener, R.string.why_sms_permission);
                    break;
            }
        }

        @Override
        public void onPermissionDeny(int requestCode) {
            // Runs for any request code and still starts the OTP request, so a denial does not
            // stop the flow.
            phoneNumberCall();
        }
    };

    private void scrollDown() {
        // Posting runs the scroll on a later pass of the UI thread instead of inside the click
        // handler.
        scrollView.post(new Runnable() {
            @Override
            public void run() {

                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    private void phoneNumberCall() {
        try {
            utilHandler.hideKeyBoard();
            // The row is disabled before the checks so repeat taps are ignored; each early exit
            // below re-enables it.
            numConnect.setEnabled(false);
            serverCall();
        } catch (Exception ignored) {
        }

    }

    private void serverCall() {
        if (NetworkUtilities.isConnectionAvailable(mContext)) {
            apiHitstoServer();
        } else {
            numConnect.setEnabled(true);
            Toast.makeText(mContext, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    private void apiHitstoServer() {
        // Emptiness is tested on raw text but length on trimmed text, so "   " passes the first
        // test and fails the second with the valid_phone message, and "12345" fails as shorter
        // than 10.
        if (!mobileNum.getText().toString().equals("")) {
            if (mobileNum.getText().toString().trim().length() < 10) {
                numConnect.setEnabled(true);
                Toast.makeText(mContext, R.string.valid_phone, Toast.LENGTH_SHORT).show();
            } else {
                // A trimmed entry of 10 or more characters such as "1234567890" is stored, logged
                // as an event and sent as "911234567890".
                myPrefs.setMobileNumber("91" + mobileNum.getText().toString().trim());

                Events.sendOTPRequestEventOnFabric("91" + mobileNum.getText().toString().trim());
                otpSending("91" + mobileNum.getText().toString().trim());
            }
        } else {
            numConnect.setEnabled(true);
            Toast.makeText(mContext, R.string.phonenum, Toast.LENGTH_SHORT).show();
        }
    }


    private void otpSending(String phoneNumber) {
        // Switches the row to its in-progress look before enqueueing; the callbacks restore it
        // when the call completes.
        apiHitStarts();
        Call<SendOtpBeansNew> responsePojoCall = apiInterface.newgenerateOtp(phoneNumber);
        responsePojoCall.enqueue(new Callback<SendOtpBeansNew>() {
            @Override
            public void onResponse(Call<SendOtpBeansNew> call, Response<SendOtpBeansNew> response) {
                // successCase runs for any 2xx code, so the row shows Done even when the body
                // reports an error; only a body with isError() false shows the server message.
                if (response.isSuccessful()) {
                    successCase();
                    SendOtpBeansNew sendOtpBeansNew = response.body();
                    Logger.LogError("UserObj", response.body().toString());
                    if (!sendOtpBeansNew.isError()) {

                        successOtp();
                        Toast.makeText(mContext, sendOtpBeansNew.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                } else {
                    // A non-2xx code resets the row and passes the status code to
                    // utilHandler.newUser with the API label.
                    failedCase();
                    utilHandler.newUser(response.code(), "Generate OTP API");
                }
            }


            @Override
            public void onFailure(Call<SendOtpBeansNew> call, Throwable t) {
                // Transport failures are reported with the throwable and the API label before the
                // row is reset.
                utilHandler.failedCaseEvent(NewPhoneNumber.this, "Failed Case", t, "Generate OTP API");
                failedCase();
            }
        });
    }

    private void apiHitStarts() {

        progressBar.setVisibility(View.VISIBLE);
        connectTextView.setText("Sending OTP...");
        tickSingle.setVisibility(View.GONE);
    }

    /**
     * successCase and failedCase differ only in the label and tick visibility; both hide the
     * progress bar and re-enable the row.
     */
    private void successCase() {
        progressBar.setVisibility(View.GONE);
        connectTextView.setText("Done");
        tickSingle.setVisibility(View.VISIBLE);
        numConnect.setEnabled(true);
    }

    private void failedCase() {
        progressBar.setVisibility(View.GONE);
        connectTextView.setText("Connect");
        tickSingle.setVisibility(View.GONE);
        numConnect.setEnabled(true);
    }


    private void successOtp() {
    }


    @Override
    public void onBackPressed() {
        // finish() after super ensures the activity closes whatever the superclass handling does.
        super.onBackPressed();
        finish();
    }
}
