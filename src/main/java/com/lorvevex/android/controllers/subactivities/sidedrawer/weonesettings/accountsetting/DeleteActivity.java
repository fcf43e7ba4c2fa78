/*
 * Lets the user ask for account deletion or withdraw a pending request, guarded by the LorveVex
 * PIN stored in MyPrefs. The stored account-status flag sets both the screen text and what the
 * single button does. When false, the button opens a PIN dialog that sends a PENDING request once
 * the PIN matches; when true, it opens a confirmation that sends CANCELLED. Both paths go through
 * deleteAccountCall, whose reply currentStatus turns into new button text, background and stored
 * flag. deleteRequestSending and alertOpen form a separate OTP path that reuses the PIN dialog's
 * verifyOtpText and alertDialog fields.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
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
import com.lorvevex.android.beans.server.AccountDeleteInner;
import com.lorvevex.android.beans.server.AccountDeleteRequest;
import com.lorvevex.android.beans.server.DeleteAccount;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteActivity extends LogoutActivity {


    Context mContext;
    Activity mActivity;

    ApiInterface apiInterface;
    UtilHandler utilHandler;
    MyPrefs myPrefs;

    @Bind(R.id.generateOtp)
    Button generateOtp;

    @Bind(R.id.deleteText)
    TextView deleteText;

    AlertDialog.Builder alertbuilder;
    LayoutInflater layoutInflater;
    /**
     * alertDialog, enterLorveVexPin and verifyOtpText are set only in pinValidationDialog and stay
     * null until it has run once; the network callbacks later reach them through these fields.
     */
    Dialog alertDialog;
    Toolbar toolbar;
    ProgressDialog progressDialog;
    EditText enterLorveVexPin;
    TextView verifyOtpText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_activity);
        // Binding must follow setContentView so that generateOtp and deleteText exist; intiViews
        // then uses both through updateStatus.
        ButterKnife.bind(this);

        mContext = this;
        mActivity = this;
        layoutInflater = getLayoutInflater();

        intiViews();
        initProgress();

    }

    private void initProgress() {

        progressDialog = new ProgressDialog(this, R.style.LorveVexDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void intiViews() {

        toolBarClick();

        myPrefs = new MyPrefs(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(this);

        updateStatus();

    }

    /**
     * Picks the starting state from the stored flag. True shows the pending text and a
     * cancel-request button; false shows the warning text and the generate-OTP button. The flag
     * holds whatever SettingSecond or an earlier reply in this activity stored.
     */
    private void updateStatus() {

        if (myPrefs.isAccountStatus()) {

            deleteText.setText(R.string.pending_text);

            generateOtp.setText(R.string.cancelDeleteRequest);
            generateOtp.setBackgroundResource(R.drawable.button_background);

        } else {
            deleteText.setText(R.string.delete_really);

            generateOtp.setText(R.string.generate_otp);
            generateOtp.setBackgroundResource(R.drawable.generate_button_shape);

        }
    }

    @OnClick(R.id.generateOtp)
    public void onClick(android.view.View view) {

        switch (view.getId()) {

            case R.id.generateOtp:

                // With no connection, only a toast is shown and no dialog opens.
                if (NetworkUtilities.isConnectionAvailable(mContext)) {

                    // The same stored flag that drew the button picks the action, so text and
                    // behaviour agree: false asks for deletion after a PIN check, and true offers
                    // to cancel.
                    if (!myPrefs.isAccountStatus()) {

                        pinValidationDialog();

                    } else {

                        cancelDeleteDialog();

                    }


                } else {
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    private void pinValidationDialog() {

        alertDialog = new Dialog(this, R.style.LorveVexDialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(R.layout.enter_pin);

        enterLorveVexPin = (EditText) alertDialog.findViewById(R.id.enterLorveVexPin);

        verifyOtpText = (TextView) alertDialog.findViewById(R.id.verifyOtpText);

        LinearLayout verifyPin = (LinearLayout) alertDialog.findViewById(R.id.submit);
        verifyPin.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                // The typed PIN is checked on the device against the one in MyPrefs, and only an
                // exact string match sends the request. Empty input and a wrong PIN each get their
                // own toast and leave the dialog open.
                if (!enterLorveVexPin.getText().toString().isEmpty()) {

                    if (myPrefs.getLorvevexPin().equals(enterLorveVexPin.getText().toString())) {

                        // The request sends the stored PIN, not the typed text; at this point the
                        // two are equal.
                        deleteAccountCall("PENDING");
                        UtilHandler.hideKeyboard(DeleteActivity.this);


                    } else {
                        Toast.makeText(mContext, "Please enter correct LorveVexPin", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "Please enter your LorveVexPin", Toast.LENGTH_SHORT).show();
                }
            }
        });

        alertDialog.show();
    }

    private void deleteAccountCall(String status) {

        // The progress dialog is shown before enqueue and dismissed on every outcome of the
        // callback: success, HTTP error and network failure.
        progressDialog.show();

        Call<AccountDeleteRequest> requestOtp = apiInterface.requestAccountDelete(myPrefs.getLorvevexPin(), status,
                myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        requestOtp.enqueue(new Callback<AccountDeleteRequest>() {
            @Override
            public void onResponse(Call<AccountDeleteRequest> call, Response<AccountDeleteRequest> response) {

                if (response.isSuccessful()) {

                    try {

                        // Dismissed before generateResponse, so an exception while reading the
                        // reply still leaves the progress dialog closed. The catch then logs and
                        // shows a generic toast, but in that case the PIN dialog stays open.
                        progressDialog.dismiss();

                        generateResponse(response);

                        // alertDialog is null if the PIN dialog was never opened in this activity,
                        // as when the request came from the cancel confirmation.
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }

                    } catch (Exception e) {

                        Logger.LogError("DeleteLog", "delete response: " + e);
                        Toast.makeText(mContext, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    utilHandler.newUser(response.code(), "Delete Account OTP Request API");

                }

            }

            @Override
            public void onFailure(Call<AccountDeleteRequest> call, Throwable t) {

                progressDialog.dismiss();
                utilHandler.failedCaseEvent(DeleteActivity.this, "Failed Case", t, "Delete Account OTP Request API");
            }
        });
    }


    /**
     * Confirmation for withdrawing a pending request. setCancelable(false) blocks back and outside
     * taps, so the user must pick Cancel, which sends nothing, or OK, which sends CANCELLED.
     */
    private void cancelDeleteDialog() {

        alertbuilder = new AlertDialog.Builder(this, R.style.LorveVexDialogTheme);
        alertbuilder.setTitle("Confirm !");
        alertbuilder.setMessage(R.string.cancelRequest)
                .setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteAccountCall("CANCELLED");
                        dialog.dismiss();
                    }

                });

        AlertDialog alert = alertbuilder.create();

        alert.show();

        // The message view exists only once the dialog has been shown, so the font is set after
        // show; the font file is read from assets on every call.
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));

    }

    /**
     * A reply flagged as an error only shows its message, leaving the stored flag and the screen
     * as they were. Otherwise the request's current status goes through currentStatus before the
     * message is shown.
     */
    private void generateResponse(Response<AccountDeleteRequest> response) {

        AccountDeleteRequest accountDeleteRequest = response.body();

        if (!accountDeleteRequest.isError()) {

            AccountDeleteInner accountDeleteInner = accountDeleteRequest.getObject();
            String currentStatus = accountDeleteInner.getRequestCurrentStatus();

            currentStatus(currentStatus);

            Toast.makeText(mContext, accountDeleteRequest.getMessage(), Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(mContext, accountDeleteRequest.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Updates the screen and the flag from the server's status. For example, "PENDING" sets the
     * cancel-request text and background, the pending text and a true flag, so the next tap opens
     * cancelDeleteDialog. "CANCELLED" restores the generate-OTP look and stores false. DELETED and
     * NOT_APPLICABLE change only the flag, and an unlisted word changes nothing.
     */
    private void currentStatus(String accountStatus) {

        switch (accountStatus) {

            case "PENDING":

                generateOtp.setText(R.string.cancelDeleteRequest);
                generateOtp.setBackgroundResource(R.drawable.button_background);

                deleteText.setText(R.string.pending_text);

                myPrefs.setAccountStatus(true);

                break;

            case "CANCELLED":

                generateOtp.setText(R.string.generate_otp);
                generateOtp.setBackgroundResource(R.drawable.generate_button_shape);

                deleteText.setText(R.string.delete_really);

                myPrefs.setAccountStatus(false);
                break;

            case "DELETED":

                myPrefs.setAccountStatus(true);
                break;

            case "NOT_APPLICABLE":

                myPrefs.setAccountStatus(false);
                break;

        }
    }


    /**
     * Sends an OTP and the delete choice as a JSON body with the keys otp and delete.
     * verifyOtpText shows Verifying... during the call and is reset to Verify on every outcome, so
     * pinValidationDialog must have run first to set that field.
     */
    private void deleteRequestSending(String editOtp, boolean yesDelete) {

        verifyOtpText.setText("Verifying...");

        JsonObject metaJson = new JsonObject();
        metaJson.addProperty("otp", editOtp);
        metaJson.addProperty("delete", yesDelete);

        // The OTP is kept out of the log
        Logger.LogError("DeleteLog", "delete: " + yesDelete);

        Call<DeleteAccount> deleteAccountCall = apiInterface.deleteRequest(metaJson, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        deleteAccountCall.enqueue(new Callback<DeleteAccount>() {
            @Override
            public void onResponse(Call<DeleteAccount> call, Response<DeleteAccount> response) {

                if (response.isSuccessful()) {


                    verifyOtpText.setText("Verify");

                    alertOpen(response);

                } else {

                    verifyOtpText.setText("Verify");

                    utilHandler.newUser(response.code(), "Delete Request API");

                }
            }

            @Override
            public void onFailure(Call<DeleteAccount> call, Throwable t) {

                verifyOtpText.setText("Verify");

                utilHandler.failedCaseEvent(DeleteActivity.this, "Failed Case", t, "Delete Request API");

            }
        });
    }

    private void alertOpen(Response<DeleteAccount> response) {
        DeleteAccount deleteAccount = response.body();

        // The stored flag is set from isDeleteRequestSuccessful on every successful HTTP reply,
        // before the OTP check below.
        myPrefs.setAccountStatus(deleteAccount.getObject().isDeleteRequestSuccessful());

        // Only a matched OTP switches the screen to the pending state and closes the PIN dialog.
        // Otherwise the dialog stays open, and the server message is the only feedback.
        if (deleteAccount.getObject().isOTPMatched()) {

            generateOtp.setText(R.string.cancelDeleteRequest);
            generateOtp.setBackgroundResource(R.drawable.button_background);

            deleteText.setText(R.string.pending_text);

            alertDialog.dismiss();

        }

        Toast.makeText(this, "" + deleteAccount.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * The toolbar's back arrow closes this screen without sending anything.
     */
    private void toolBarClick() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    // Device Back key Controller
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
