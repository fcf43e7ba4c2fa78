/*
 * Lets a signed-in user replace the stored email address in two steps. First, the new address is
 * sent with the auth token to request an OTP. Second, the code the user types into a dialog is
 * sent back to be checked. The new address is written to MyPrefs and shown as current only when
 * the server reports a match. The emailChange button and the dialog's submit button are disabled
 * while their request is pending and re-enabled on each outcome. A separate action asks the server
 * to resend a verification link to the current address.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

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
import com.lorvevex.android.utilities.helpers.ConnectionCheck;
import com.lorvevex.android.utilities.helpers.ValidateUserDetails;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * The type Email change activity.
 */
public class EmailChangeActivity extends LogoutActivity {

    @Bind(R.id.oldEmail)
    TextView oldEmail;
    @Bind(R.id.newEmail)
    EditText newEmail;
    @Bind(R.id.emailChange)
    Button emailChange;
    @Bind(R.id.resendVerification)
    TextView resendVerification;
    /**
     * Only sendVerificationLink shows this dialog; the OTP requests run without a progress
     * indicator.
     */
    ProgressDialog progressDialog;
    Context mContext;
    MyPrefs myPrefs;
    ApiInterface apiInterface;
    /**
     * Null until the first OTP request succeeds; each success builds a new Dialog and overwrites
     * this reference, so onStop only reaches the latest one.
     */
    Dialog alertDialog;
    /**
     * They hold the views of the most recently built OTP dialog, which the submit listener and the
     * verify callbacks read.
     */
    EditText enterOtpEdit;
    Button verifyDeleteOtp;
    Toolbar toolbar;
    UtilHandler utilHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emailchange_actvity);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * mContext must be set here before any tap reaches onClick, which passes it to
     * ConnectionCheck; the address shown as current comes from MyPrefs, not from the server.
     */
    private void initViews() {
        toolbarClick();
        mContext = this;
        myPrefs = new MyPrefs(this);
        oldEmail.setText(myPrefs.getEmailId());
        // All four requests on this screen share this one client built against Config.BASE_URL_1.
        apiInterface = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_1);
        utilHandler = new UtilHandler(this);

        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Please wait a moment");
        // Only outside touches are blocked, so the Back key can still cancel the progress dialog.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void toolbarClick() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.resendVerification, R.id.emailChange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resendVerification:
                // The resend action checks only connectivity; the address it sends is whatever
                // oldEmail currently shows.
                if (ConnectionCheck.isConnectionAvailable(mContext)) {
                    sendVerificationLink();
                } else {
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.emailChange:
                if (ConnectionCheck.isConnectionAvailable(mContext)) {
                    // Checks run in order: connectivity, then non-empty, then format through
                    // ValidateUserDetails, which receives the EditText itself; for example, an
                    // empty field shows the enter_email toast and sends nothing.
                    if (!((newEmail.getText().toString().isEmpty()))) {
                        if (ValidateUserDetails.isValidEmail(newEmail, this)) {

                            // Disabled before the call so a second tap cannot send a second OTP
                            // request; changeEmailOtp and responseChangeOtp re-enable it on every
                            // outcome.
                            emailChange.setEnabled(false);

                            changeEmailOtp();
                        } else {
                            emailChange.setEnabled(true);
                            Toast.makeText(this, R.string.valid_email, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        emailChange.setEnabled(true);
                        Toast.makeText(this, R.string.enter_email, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    emailChange.setEnabled(true);
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void sendVerificationLink() {
        progressDialog.show();
        Call<VerifyLinkSent> requestVerifyLink = apiInterface.requestVerifyLink(oldEmail.getText().toString());
        requestVerifyLink.enqueue(new Callback<VerifyLinkSent>() {
            @Override
            public void onResponse(Response<VerifyLinkSent> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    progressDialog.dismiss();
                    VerifyLinkSent verifyLinkSent = response.body();
                    // The "" + prefix turns a null message into the text "null" instead of passing
                    // null to the Toast.
                    Toast.makeText(EmailChangeActivity.this, "" + verifyLinkSent.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.dismiss();
                    // Non-success HTTP codes are handed to utilHandler.newUser, as in every other
                    // request on this screen.
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(EmailChangeActivity.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the typed address with the stored auth token; a success body goes to
     * responseChangeOtp, which decides whether the OTP dialog opens.
     */
    private void changeEmailOtp() {
        Call<EmailOtpRequest> requestEmailOtp = apiInterface.requestChangeEmail(newEmail.getText().toString(), myPrefs.getAuthToken());
        requestEmailOtp.enqueue(new Callback<EmailOtpRequest>() {
            @Override
            public void onResponse(Response<EmailOtpRequest> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    responseChangeOtp(response);
                } else {
                    emailChange.setEnabled(true);
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                emailChange.setEnabled(true);
                Toast.makeText(EmailChangeActivity.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a fresh dialog on each call and replaces alertDialog, enterOtpEdit and
     * verifyDeleteOtp; earlier dialogs are not dismissed here, and touching outside the dialog
     * does not close it.
     */
    private void emailOtpDialog() {
        alertDialog = new Dialog(this, R.style.AnkiDialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(R.layout.otp_alert);

        enterOtpEdit = (EditText) alertDialog.findViewById(R.id.enterOtpEdit);
        final TextView resendOtp = (TextView) alertDialog.findViewById(R.id.resendOtp);
        verifyDeleteOtp = (Button) alertDialog.findViewById(R.id.submit);

        verifyDeleteOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailChange.setEnabled(true);
                // Submit stays disabled until verifyEmailOtpCall or responseVerifyEmail re-enables
                // it; a blank or whitespace-only entry re-enables it at once.
                verifyDeleteOtp.setEnabled(false);
                if (!enterOtpEdit.getText().toString().trim().isEmpty()) {
                    // Trimming is used only for the emptiness test, so the untrimmed text is sent;
                    // for example, " 1234" goes out with its leading space.
                    verifyEmailOtpCall(enterOtpEdit.getText().toString());
                } else {
                    verifyDeleteOtp.setEnabled(true);
                    Toast.makeText(EmailChangeActivity.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                }
            }
        });

        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, the tap does nothing and shows no toast; online, the resend text stays
                // disabled until the callback in resendOtpRequest re-enables it.
                if (ConnectionCheck.isConnectionAvailable(EmailChangeActivity.this)) {
                    emailChange.setEnabled(true);
                    resendOtp.setEnabled(false);
                    resendOtpRequest(resendOtp);
                }
            }
        });
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes Back, so it only closes the dialog and never reaches the
                // activity; other keys return false and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    emailChange.setEnabled(true);
                    dialog.dismiss();
                    return true;
                } else
                    return false;
            }
        });
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Dismisses the OTP dialog whenever the activity stops; after that the dialog appears again
     * only after a new successful OTP request.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Repeats the same requestChangeEmail call as changeEmailOtp and reads newEmail again, so an
     * edited field sends the edited address. Unlike the first request, a success here only toasts
     * the message and opens no dialog.
     */
    private void resendOtpRequest(final TextView resendOtp) {
        Call<EmailOtpRequest> requestEmailOtp = apiInterface.requestChangeEmail(newEmail.getText().toString(), myPrefs.getAuthToken());
        requestEmailOtp.enqueue(new Callback<EmailOtpRequest>() {
            @Override
            public void onResponse(Response<EmailOtpRequest> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    resendOtp.setEnabled(true);
                    resendOtpResponse(response);
                } else {
                    resendOtp.setEnabled(true);
                    emailChange.setEnabled(true);
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                resendOtp.setEnabled(true);
                emailChange.setEnabled(true);
                Toast.makeText(EmailChangeActivity.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void resendOtpResponse(Response<EmailOtpRequest> response) {
        EmailOtpRequest emailOtpRequest = response.body();
        // The message is shown whatever isError says, because this path does not look at it.
        Toast.makeText(this, "" + emailOtpRequest.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Wraps the code as {"otp": value} with Gson and sends it with the auth token; the request
     * body carries no email address.
     */
    private void verifyEmailOtpCall(String otpCurrent) {
        JsonObject metaJson = new JsonObject();
        metaJson.addProperty("otp", otpCurrent);
        Call<VerifyEmailOtp> verifyOtpEmailCall = apiInterface.verifyEmailOtp(metaJson, myPrefs.getAuthToken());
        verifyOtpEmailCall.enqueue(new Callback<VerifyEmailOtp>() {
            @Override
            public void onResponse(Response<VerifyEmailOtp> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    responseVerifyEmail(response);
                } else {
                    verifyDeleteOtp.setEnabled(true);
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                verifyDeleteOtp.setEnabled(true);
                Toast.makeText(EmailChangeActivity.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only a body with isError false and isOTPMatched true commits the change: the server's
     * newEmail replaces the stored address, the input is cleared, the label is refreshed from
     * MyPrefs and the dialog closes. A wrong code keeps the dialog open with submit re-enabled, so
     * the user can try again.
     */
    private void responseVerifyEmail(Response<VerifyEmailOtp> response) {
        VerifyEmailOtp verifyEmailOtp = response.body();
        if (!verifyEmailOtp.isError()) {
            Logger.LogError("otp", "" + verifyEmailOtp.getObject().isOTPMatched());
            if (verifyEmailOtp.getObject().isOTPMatched()) {
                myPrefs.setEmailId(verifyEmailOtp.getObject().getNewEmail());
                newEmail.setText("");
                oldEmail.setText(myPrefs.getEmailId());
                verifyDeleteOtp.setEnabled(true);
                alertDialog.dismiss();
            } else {
                verifyDeleteOtp.setEnabled(true);
            }
            Toast.makeText(EmailChangeActivity.this, "" + verifyEmailOtp.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            verifyDeleteOtp.setEnabled(true);
            Toast.makeText(EmailChangeActivity.this, "" + verifyEmailOtp.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Three outcomes just re-enable the button and show the server message: isError true, a null
     * object, or isEmailAlreadyRegistered true. Only a non-null object whose address is not yet
     * registered opens the OTP dialog.
     */
    private void responseChangeOtp(Response<EmailOtpRequest> response) {
        EmailOtpRequest emailOtpRequest = response.body();
        boolean isError = emailOtpRequest.isError();
        Logger.LogError("error", "" + isError);
        if (isError) {
            emailChange.setEnabled(true);
            Toast.makeText(EmailChangeActivity.this, emailOtpRequest.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            if (emailOtpRequest.getObject() != null) {
                if (!emailOtpRequest.getObject().isEmailAlreadyRegistered()){

                    emailChange.setEnabled(true);
                    // An exception from building the dialog is caught and dropped, so the message
                    // toast below still shows.
                    try {
                        emailOtpDialog();
                    } catch (Exception e) {
                    }
                    Toast.makeText(EmailChangeActivity.this, emailOtpRequest.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    emailChange.setEnabled(true);
                    Toast.makeText(EmailChangeActivity.this, emailOtpRequest.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                emailChange.setEnabled(true);
                Toast.makeText(EmailChangeActivity.this, emailOtpRequest.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
