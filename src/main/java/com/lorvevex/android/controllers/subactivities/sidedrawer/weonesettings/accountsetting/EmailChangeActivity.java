/*
 * Screen for changing the account email through a one-time code. A valid new address is sent to
 * the server with the auth token, platform and device id. If the reply allows it, a dialog opens
 * to collect the OTP, which is posted for verification. On a match, the new address is saved to
 * MyPrefs and shown as the current one. The dialog's views are stored in fields that the verify
 * callbacks read, so verification can only run after emailOtpDialog has built them. A separate
 * action re-sends the verification link for the address currently shown.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.server.EmailOtpRequest;
import com.lorvevex.android.beans.server.VerifyEmailOtp;
import com.lorvevex.android.beans.server.VerifyLinkSent;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;
import com.lorvevex.android.utilities.utilssupportclasses.ValidateUserDetails;

import retrofit2.Call;
import retrofit2.Response;

public class EmailChangeActivity extends LogoutActivity {

    @Bind(R.id.newEmail)
    EditText newEmail;
    /**
     * Retrofit service built once in initViews and used by every request here.
     */
    ApiInterface apiInterface;
    @Bind(R.id.emailChange)
    Button emailChange;
    /**
     * The dialog's submit area; disabled while a verification is pending and re-enabled on each
     * outcome except a successful match, where the dialog closes instead.
     */
    LinearLayout verifyDeleteOtp;
    Context mContext;
    /**
     * Recreated on each successful change request; onStop and the verify handlers dismiss it.
     */
    Dialog alertDialog;
    @Bind(R.id.resendVerification)
    TextView resendVerification;
    /**
     * Submit label inside the dialog, switched to "Verifying..." during a request and back to
     * "Verify" afterwards.
     */
    TextView verifyOtpText;
    UtilHandler utilHandler;
    /**
     * Shown only around the change-email and verification-link requests; resend and verify calls
     * do not use it.
     */
    ProgressDialog progressDialog;
    /**
     * Source of the stored email, auth token and device id, and the place where the new email is
     * written after a match.
     */
    MyPrefs myPrefs;
    EditText enterOtpEdit;

    Toolbar toolbar;
    @Bind(R.id.oldEmail)
    TextView oldEmail;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emailchange_actvity);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * The stored email is put into oldEmail here, and sendVerificationLink later reads the address
     * back from that view.
     */
    private void initViews() {
        toolbarClick();
        mContext = this;
        myPrefs = new MyPrefs(this);
        oldEmail.setText(myPrefs.getEmailId());
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(this);

        // The progress dialog is built once and reused, and it cannot be dismissed by touching
        // outside it.
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Please wait a moment...");
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void toolbarClick() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both bound views arrive here through the binder, and the view id selects the branch.
     */
    @OnClick({R.id.resendVerification, R.id.emailChange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resendVerification:
                // Resend verification link.
                if (NetworkUtilities.isConnectionAvailable(mContext)){
                    sendVerificationLink();
                }else{
                    Toast.makeText(this,R.string.internet_check, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.emailChange:
                if (NetworkUtilities.isConnectionAvailable(mContext)){
                    // The empty check is not trimmed, so input made only of spaces passes it and
                    // is rejected by isValidEmail instead.
                    if (!newEmail.getText().toString().isEmpty()){
                        if (ValidateUserDetails.isValidEmail(newEmail, this)){
                            // The button stays disabled while the request is in flight; each path
                            // in changeEmailOtp's callbacks and in responseChangeOtp enables it
                            // again.
                            emailChange.setEnabled(false);
                            changeEmailOtp();
                        }else{
                            emailChange.setEnabled(true);
                            Toast.makeText(this,R.string.valid_email, Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        emailChange.setEnabled(true);
                        Toast.makeText(this,R.string.enter_email, Toast.LENGTH_SHORT).show();
                    }
                }else{
                    emailChange.setEnabled(true);
                    Toast.makeText(this,R.string.internet_check, Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Requests a verification link for the address shown in oldEmail and shows the server's
     * message on success. The progress dialog is dismissed on every outcome.
     */
    private void sendVerificationLink() {
        progressDialog.show();
        Call<VerifyLinkSent> requestVerifyLink = apiInterface.requestVerifyLink(oldEmail.getText().toString());
        requestVerifyLink.enqueue(new retrofit2.Callback<VerifyLinkSent>() {
            @Override
            public void onResponse(Call<VerifyLinkSent> call, Response<VerifyLinkSent> response) {
                if (response.isSuccessful()){
                    progressDialog.dismiss();
                    VerifyLinkSent verifyLinkSent = response.body();
                    Toast.makeText(EmailChangeActivity.this,""+verifyLinkSent.getMessage(),Toast.LENGTH_SHORT).show();
                }else{
                    progressDialog.dismiss();
                    // Non-2xx replies pass the HTTP status code and an API label to utilHandler.
                    utilHandler.newUser(response.code(),"Send Email Verification Link API");
                }

            }

            @Override
            public void onFailure(Call<VerifyLinkSent> call, Throwable t) {
                progressDialog.dismiss();
                utilHandler.failedCaseEvent(EmailChangeActivity.this, "Failed Case", t,
                        "Send Email Verification Link API");
            }
        });
    }

    /**
     * Sends the new address with the auth token, platform and device id. A 2xx reply goes to
     * responseChangeOtp, which decides whether to open the OTP dialog, and other outcomes
     * re-enable the button.
     */
    private void changeEmailOtp() {
        progressDialog.show();
        Call<EmailOtpRequest> requestEmailOtp = apiInterface.requestChangeEmail(newEmail.getText().toString(), myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        requestEmailOtp.enqueue(new retrofit2.Callback<EmailOtpRequest>() {
            @Override
            public void onResponse(Call<EmailOtpRequest> call, Response<EmailOtpRequest> response) {
                if (response.isSuccessful()){
                    progressDialog.dismiss();
                    responseChangeOtp(response);

                }else{
                    progressDialog.dismiss();
                    emailChange.setEnabled(true);
                    utilHandler.newUser(response.code(),"Change Email OTP Request API");
                }
            }

            @Override
            public void onFailure(Call<EmailOtpRequest> call, Throwable t) {
                progressDialog.dismiss();
                emailChange.setEnabled(true);
                utilHandler.failedCaseEvent(EmailChangeActivity.this, "Failed Case", t,
                        "Change Email OTP Request API");
            }
        });
    }

    /**
     * Builds a fresh OTP dialog each time and stores its input, label and submit views in fields
     * for verifyEmailOtpCall's callbacks. Touches outside the dialog do not close it; the back key
     * does.
     */
    private void emailOtpDialog() {
        alertDialog = new Dialog(this, R.style.LorveVexDialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(R.layout.otp_alert);
        enterOtpEdit = (EditText) alertDialog.findViewById(R.id.enterOtpEdit);
        final TextView resendOtp = (TextView) alertDialog.findViewById(R.id.resendOtp);
        verifyOtpText = (TextView) alertDialog.findViewById(R.id.verifyOtpText);
        verifyDeleteOtp = (LinearLayout) alertDialog.findViewById(R.id.submit);
        verifyDeleteOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailChange.setEnabled(true);
                verifyDeleteOtp.setEnabled(false);
                verifyOtpText.setText("Verifying...");
                if (!enterOtpEdit.getText().toString().trim().isEmpty()){
                    // Trimming is only used for the emptiness check; the untrimmed text is what
                    // gets sent.
                    verifyEmailOtpCall(enterOtpEdit.getText().toString());
                }else{
                    verifyOtpText.setText("Verify");
                    verifyDeleteOtp.setEnabled(true);
                    Toast.makeText(EmailChangeActivity.this,"Please enter OTP",Toast.LENGTH_SHORT).show();
                }

            }
        });
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection, the tap does nothing and shows no message.
                if (NetworkUtilities.isConnectionAvailable(EmailChangeActivity.this)){
                    emailChange.setEnabled(true);
                    // The resend link stays disabled until one of resendOtpRequest's callbacks
                    // re-enables it.
                    resendOtp.setEnabled(false);
                    resendOtpRequest(resendOtp);
                }

            }
        });
        // Back closes only the dialog and consumes the key by returning true, so the activity does
        // not also handle it; other keys pass through.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    emailChange.setEnabled(true);
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        if (!alertDialog.isShowing()){
            alertDialog.show();
        }
    }

    /**
     * Closes any OTP dialog when the activity stops; a new one appears only after another
     * successful change request.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (alertDialog != null){
            alertDialog.dismiss();
        }

    }

    /**
     * Calls the same change-email endpoint with the current newEmail text, so editing the field
     * before resending targets the edited address. No progress dialog is shown; only the resend
     * link is locked.
     */
    private void resendOtpRequest(final TextView resendOtp) {
        Call<EmailOtpRequest> requestEmailOtp = apiInterface.requestChangeEmail(newEmail.getText().toString(), myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        requestEmailOtp.enqueue(new retrofit2.Callback<EmailOtpRequest>() {
            @Override
            public void onResponse(Call<EmailOtpRequest> call, Response<EmailOtpRequest> response) {
                if (response.isSuccessful()){
                    resendOtp.setEnabled(true);
                    resendOtpResponse(response);

                }else{
                    resendOtp.setEnabled(true);
                    emailChange.setEnabled(true);
                    utilHandler.newUser(response.code(),"Resend OTP Request API");
                }
            }

            @Override
            public void onFailure(Call<EmailOtpRequest> call, Throwable t) {
                resendOtp.setEnabled(true);
                emailChange.setEnabled(true);
                utilHandler.failedCaseEvent(EmailChangeActivity.this, "Failed Case", t,
                        "Resend OTP Request API");
            }
        });
    }

    /**
     * On a resend, only the server message is shown; the open dialog and its input stay as they
     * are.
     */
    private void resendOtpResponse(Response<EmailOtpRequest> response) {
        EmailOtpRequest emailOtpRequest = response.body();
        Toast.makeText(this,""+emailOtpRequest.getMessage(),Toast.LENGTH_SHORT).show();

    }

    /**
     * The OTP goes in a JSON body as a string property, for example an input of 4821 is sent as
     * {"otp":"4821"}. The label is reset to "Verify" on every outcome, but the submit area is
     * re-enabled here only on non-2xx replies and failures; the 2xx case leaves that to
     * responseVerifyEmail.
     */
    private void verifyEmailOtpCall(String otpCurrent) {

        JsonObject metaJson = new JsonObject();
        metaJson.addProperty("otp", otpCurrent);


        Call<VerifyEmailOtp> verifyOtpEmailCall = apiInterface.verifyEmailOtp(metaJson, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        verifyOtpEmailCall.enqueue(new retrofit2.Callback<VerifyEmailOtp>() {
            @Override
            public void onResponse(Call<VerifyEmailOtp> call, Response<VerifyEmailOtp> response) {
                if (response.isSuccessful()){
                    verifyOtpText.setText("Verify");
                    responseVerifyEmail(response);
                }else{
                    verifyOtpText.setText("Verify");
                    verifyDeleteOtp.setEnabled(true);
                    utilHandler.newUser(response.code(),"Verify OTP E-Mail Change API");
                }
            }

            @Override
            public void onFailure(Call<VerifyEmailOtp> call, Throwable t) {
                verifyOtpText.setText("Verify");
                verifyDeleteOtp.setEnabled(true);
                utilHandler.failedCaseEvent(EmailChangeActivity.this, "Failed Case", t,
                        "Verify OTP E-Mail Change API");
            }
        });
    }

    /**
     * There are three outcomes. A matched OTP saves the new email, clears the input, refreshes
     * oldEmail from prefs and closes the dialog. A mismatch re-enables submit and leaves the
     * dialog open for another try. A server error closes the dialog. The server message is shown
     * in all three cases.
     */
    private void responseVerifyEmail(Response<VerifyEmailOtp> response) {
       VerifyEmailOtp verifyEmailOtp = response.body();
       if (!verifyEmailOtp.isError()){
           Logger.LogError("otp",""+verifyEmailOtp.getObject().isOTPMatched());
           if (verifyEmailOtp.getObject().isOTPMatched()){
               myPrefs.setEmailId(verifyEmailOtp.getObject().getNewEmail());
               newEmail.setText("");
               oldEmail.setText(myPrefs.getEmailId());
               verifyDeleteOtp.setEnabled(true);
               alertDialog.dismiss();
           }else{
               verifyDeleteOtp.setEnabled(true);
           }

           Toast.makeText(this,""+verifyEmailOtp.getMessage(),Toast.LENGTH_SHORT).show();
       }else{
           alertDialog.dismiss();
           Toast.makeText(this,""+verifyEmailOtp.getMessage(),Toast.LENGTH_SHORT).show();
       }
    }

    /**
     * The OTP dialog opens only when the reply has no error flag, carries an object, and says the
     * email is not already registered; every other case just shows the message. The change button
     * is re-enabled in every branch.
     */
    private void responseChangeOtp(Response<EmailOtpRequest> response) {
      EmailOtpRequest emailOtpRequest = response.body();
        boolean isError = emailOtpRequest.isError();
        Logger.LogError("error", "" + isError);
        if (isError) {

            emailChange.setEnabled(true);

            Toast.makeText(this,emailOtpRequest.getMessage(),Toast.LENGTH_SHORT).show();
        } else {
            if (emailOtpRequest.getObject() != null) {
                if (!emailOtpRequest.getObject().isEmailAlreadyRegistered()) {
                    emailChange.setEnabled(true);
                    try {
                        // An exception while building the dialog is swallowed, and the message
                        // toast below still shows.
                        emailOtpDialog();
                    } catch (Exception e) {
                    }
                    Toast.makeText(this,emailOtpRequest.getMessage(),Toast.LENGTH_SHORT).show();
                } else {
                    emailChange.setEnabled(true);
                    Toast.makeText(this,emailOtpRequest.getMessage(),Toast.LENGTH_SHORT).show();
                }
            } else {
                emailChange.setEnabled(true);
                Toast.makeText(this,emailOtpRequest.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
