/*
 * Lets a signed-in user replace the stored mobile number in two server steps. A tap on the change
 * button checks connectivity and validates the entered digits, then numChangeApi asks the server
 * to change the number. A reply with error "false" either opens an OTP dialog or, when its object
 * is "false", shows an alert. Submitting the OTP posts it with the new number to verifyChangeOtp,
 * and getChangeResponse stores the returned number in prefs and closes the dialog once the server
 * reports a match. numChange is disabled while a change request is pending, and the validation,
 * failure and dialog paths enable it again.
 */
package com.lorvevex.android.controllers.subactivities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.siderdrawer.profilebeans.ChangeNumBeans;
import com.lorvevex.android.beans.siderdrawer.profilebeans.changenumbean.ChangeNum;
import com.lorvevex.android.beans.siderdrawer.profilebeans.changenumbean.ChangeNumInner;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.ConnectionCheck;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.fonts.MyTypeface;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeNumber extends LogoutActivity implements View.OnKeyListener {

    @Bind(R.id.oldNum)
    TextView oldNum;
    @Bind(R.id.newNum)
    EditText newNum;
    @Bind(R.id.numChange)
    Button numChange;
    @Bind(R.id.changeScroll)
    ScrollView changeScroll;
    Toolbar toolbar;
    AlertDialog.Builder builder;
    Dialog dialog;
    MyTypeface myTypeface;
    ApiInterface apiInterface;
    MyPrefs myPrefs;
    UtilHandler utilHandler;
    Context mContext;
    /**
     * Static, so the value is shared by every instance. openOtpDialog sets it each time it builds
     * a dialog and onDestroy nulls it; before the first dialog it is null, which is the case
     * myChangeOtp's catch handles.
     */
    static EditText otpEdit;
    static View submit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews because MyPrefs is built from it.
        mContext = ChangeNumber.this;
        setContentView(R.layout.change_mobile_activity);
        // Binding must come before initViews, which writes to oldNum and styles numChange.
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        toolbarClick();
        myPrefs = new MyPrefs(mContext);
        oldNum.setText(myPrefs.getMobileNumber());
        myTypeface = new MyTypeface(this);
        // The one service instance used by the change, resend and verify calls.
        apiInterface = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_1);
        utilHandler = new UtilHandler(ChangeNumber.this);
        setTypeface();

    }

    private void toolbarClick() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setTypeface() {
        myTypeface.setTypefac(numChange, "open_Sans_Regular");
    }

    /**
     * newNum is bound here too, but its id falls through to default, so tapping the field does
     * nothing.
     */
    @OnClick({R.id.newNum, R.id.numChange})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.numChange:
                if (ConnectionCheck.isConnectionAvailable(ChangeNumber.this)) {
                    // Disabled before the request so a second tap cannot send another change while
                    // the first is pending.
                    numChange.setEnabled(false);
                    changeNumberCall();
                }else {
                    numChange.setEnabled(true);
                    Toast.makeText(ChangeNumber.this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;

        }
    }

    private void changeNumberCall() {
        if (!newNum.getText().toString().trim().isEmpty()) {
            // The check uses the trimmed length only: "98765" (5 characters) is rejected, while
            // any entry of 10 or more characters passes.
            if (newNum.getText().toString().trim().length() < 10) {
                Toast.makeText(ChangeNumber.this, R.string.valid_phone, Toast.LENGTH_SHORT).show();
                numChange.setEnabled(true);
            } else if (myPrefs.getMobileNumber().equals("91"+newNum.getText().toString().trim())){
                Toast.makeText(ChangeNumber.this, "Please enter different phone number", Toast.LENGTH_SHORT).show();
                numChange.setEnabled(true);
            } else {
                numChangeApi();
            }
        } else {
            numChange.setEnabled(true);
            Toast.makeText(ChangeNumber.this, R.string.phonenum, Toast.LENGTH_SHORT).show();
        }
    }


    private void openChangeDialog(String error, String message) {
        // error is the server's string flag, not a boolean. Any exception while building the OTP
        // dialog is swallowed, leaving neither a dialog nor a message.
        if (error.equals("false")) {
            try {
                openOtpDialog();
            } catch (Exception e) {

            }
        } else {
            Toast.makeText(ChangeNumber.this, "" + message, Toast.LENGTH_SHORT).show();
        }

    }

    private void openOtpDialog() {
        // A new dialog replaces the field on every call, and onStop dismisses whichever one is
        // current.
        dialog = new Dialog(ChangeNumber.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.otp_alert);
        otpEdit = (EditText) dialog.findViewById(R.id.enterOtpEdit);
        TextView resendOtp = (TextView) dialog.findViewById(R.id.resendOtp);
        submit = (View) dialog.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConnectionCheck.isConnectionAvailable(ChangeNumber.this)) {
                    // This disable only spans the synchronous check, because callVerify enables
                    // submit again in both of its branches.
                    submit.setEnabled(false);
                    numChange.setEnabled(true);
                    callVerify(otpEdit);
                }else {
                    numChange.setEnabled(true);
                    submit.setEnabled(true);
                    Toast.makeText(ChangeNumber.this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                    // Without a connection the dialog is closed, so the user must tap change again
                    // to get a new OTP dialog.
                    dialog.dismiss();
                }
            }
        });

        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numChange.setEnabled(true);
                // The resend reuses the changeNumber request with whatever newNum holds now, so
                // editing the field after the first request sends the edited number.
                resendOtpCall();
            }
        });
        utilHandler.startCounter(resendOtp);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // dialog stays null until the first OTP dialog is built, hence the check.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the statics stops them from keeping this dialog's views reachable after the
        // activity is gone.
        otpEdit = null;
        submit = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /*
    * Api call Resend Otp
    */
    private void resendOtpCall() {
        // Sends the same request as numChangeApi, but only toasts the reply message; it neither
        // touches numChange nor opens another dialog.
        Call<ChangeNumBeans> changeNum = apiInterface.changeNumber("91"+newNum.getText().toString().trim(), myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        changeNum.enqueue(new Callback<ChangeNumBeans>() {
            @Override
            public void onResponse(Call<ChangeNumBeans> call, Response<ChangeNumBeans> response) {
                if (response.isSuccessful()) {
                    ChangeNumBeans changeNumPojo = response.body();
                    String message = changeNumPojo.getMessage();
                    Toast.makeText(ChangeNumber.this, "" + message, Toast.LENGTH_SHORT).show();

                } else {
                    int statusCode = response.code();
                    // Non-2xx status codes go to utilHandler.newUser, the same as in the other two
                    // calls.
                    utilHandler.newUser(statusCode);
                }
            }

            @Override
            public void onFailure(Call<ChangeNumBeans> call, Throwable t) {
                Toast.makeText(mContext, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
     * Call of OTP verification process
     */
    private void callVerify(EditText otpEdit) {
        // Receives the dialog's own field. An empty or blank OTP is never sent.
        if (!otpEdit.getText().toString().trim().isEmpty()) {
            callVerifyOtp(otpEdit.getText().toString().trim());
            submit.setEnabled(true);
        } else {
            submit.setEnabled(true);
            Toast.makeText(mContext, "Please Enter OTP", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the OTP field of the open dialog with the given code.
     *
     * @param myOtp the OTP code
     */
    public void myChangeOtp(String myOtp) {
        // otpEdit is null when no dialog has been built yet or after onDestroy; the resulting
        // exception is logged here instead of crashing.
        try {
            otpEdit.setText(myOtp);
        } catch (Exception e) {
            Logger.LogError("Change Number", "Cause: " + e.getCause() + "Message: " + e.getMessage());
        }
    }

    /*
    * Api call for OTP VERIFICATION
    */
    private void callVerifyOtp(String otpCode) {
        // Builds the body {"verifyObject": {"mobileNumber": "91<digits>", "otp": ...,
        // "registration_token": ..., "app_platform": "android"}}, read from newNum at the moment
        // of submitting.
        JsonObject userJson = new JsonObject();
        JsonObject metaJson = new JsonObject();
        metaJson.addProperty("mobileNumber", "91" + newNum.getText().toString().trim());
        metaJson.addProperty("otp", otpCode);
        metaJson.addProperty("registration_token", myPrefs.getGcmToken());
        metaJson.addProperty("app_platform", "android");
        userJson.add("verifyObject", metaJson);
        Logger.LogError("VerifyCallNUm", "91" + newNum.getText().toString().trim());
        Call<ChangeNum> verfiyPojo = apiInterface.verifyChangeOtp(userJson, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        verfiyPojo.enqueue(new Callback<ChangeNum>() {
            @Override
            public void onResponse(Call<ChangeNum> call, Response<ChangeNum> response) {
                // Only a 2xx reply reaches getChangeResponse, which reads body fields without a
                // null check.
                if (response.isSuccessful()) {

                    Logger.LogError("Success", "Success");
                    getChangeResponse(response);

                } else {
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Call<ChangeNum> call, Throwable t) {
                Logger.LogError("Success", "failed");
                Toast.makeText(mContext, R.string.failed_connection, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * The returned phone number is written to prefs only once the OTP matched.
     */
    private void getChangeResponse(Response<ChangeNum> response) {
        ChangeNum changeNum = response.body();
        String message = changeNum.getMessage();
        String iserror = changeNum.getError();
        ChangeNumInner changeNumInner = changeNum.getObject();
        // The message is toasted whether or not the OTP matched. When error is "false" but the OTP
        // did not match, the dialog stays open so the user can retry or resend.
        if ("false".equals(iserror)) {
            Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
            if ( changeNum.getObject().isOTPMatched()) {
                String userPhoneNum = changeNumInner.getPhonenumber();
                myPrefs.setMobileNumber(userPhoneNum);
                // Reading the number back from prefs makes the label show exactly what was stored.
                oldNum.setText(myPrefs.getMobileNumber());
                newNum.setText("");
                // Closing the dialog here is the only way a successful verification ends the flow;
                // otpEdit keeps pointing at the closed dialog's field.
                dialog.dismiss();
            }

        } else {
            Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
        }
    }

    private void numChangeApi() {
        Call<ChangeNumBeans> changeNum = apiInterface.changeNumber("91" + newNum.getText().toString().trim(), myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        changeNum.enqueue(new Callback<ChangeNumBeans>() {
            @Override
            public void onResponse(Call<ChangeNumBeans> call, Response<ChangeNumBeans> response) {

                if (response.isSuccessful()) {
                    changeNumberApi(response);
                } else {
                    numChange.setEnabled(true);
                    int statusCode = response.code();
                    utilHandler.newUser(statusCode);
                }
            }

            @Override
            public void onFailure(Call<ChangeNumBeans> call, Throwable t) {
                numChange.setEnabled(true);
                Toast.makeText(mContext, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void changeNumberApi(Response<ChangeNumBeans> response) {
        ChangeNumBeans changeNumPojo = response.body();
        String message = changeNumPojo.getMessage();
        String error = changeNumPojo.getError();
        if(error.equals("false")) {

            // getObject is compared with the string "false", so any other value, null included,
            // leads to the OTP dialog. error is already "false" here, so openChangeDialog always
            // tries the dialog and never reaches its toast branch.
            if (!"false".equals(changeNumPojo.getObject())) {
                numChange.setEnabled(true);
                openChangeDialog(error, message);
                Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
            }
            else {
                // numChange stays disabled until the alert's OK button enables it again.
                alertDialog(message);
            }
        }
        else
        {
            numChange.setEnabled(true);
            Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
        }
    }

    private void alertDialog(String message) {
        // The dialog cannot be cancelled, so OK is the only way out and the only thing that
        // enables numChange again.
        builder = new AlertDialog.Builder(mContext, R.style.AnkiDialogTheme);
        builder.setTitle("Alert!");
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        numChange.setEnabled(true);
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        // The message view is looked up after show(), because the AlertDialog creates its views
        // only when shown.
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // Hides the keyboard when Enter is pressed.
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            utilHandler.hideKeyBoard();
        }
        // Returns true for every key code, so any key event this listener receives is consumed,
        // not just Enter.
        return true;
    }

}
