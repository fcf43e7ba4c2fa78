/*
 * Lets the user ask for account deletion confirmed by an OTP, or withdraw a pending request.
 * MyPrefs.isAccountStatus marks a pending request and decides both the button's label and what a
 * tap does. With nothing pending, a tap requests an OTP and opens a dialog whose submit sends the
 * OTP with delete=true; while a request is pending, a confirmation dialog sends an empty OTP with
 * delete=false. Both paths go through deleteRequestSending, and alertOpen applies the reply to the
 * pref and the screen, while myChangeOtp lets outside code fill the OTP field of the open dialog.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.server.DeleteAccount;
import com.lorvevex.android.beans.server.DeleteOtpRequest;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.ConnectionCheck;
import com.lorvevex.android.utilities.helpers.apporganizer.CustomToast;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteActivity extends LogoutActivity {
    @Bind(R.id.generateOtp)
    Button generateOtp;
    @Bind(R.id.deleteText)
    TextView deleteText;
    Toolbar toolbar;
    ApiInterface apiInterface;
    MyPrefs myPrefs;
    CustomToast customToast;
    Activity mActivity;
    Context mContext;
    LayoutInflater layoutInflater;
    AlertDialog.Builder alertbuilder;
    Dialog alertDialog;
    TextView resendOtp;
    /**
     * Static so that myChangeOtp can reach the field of the OTP dialog. It points at whichever
     * dialog enterOtpDialog built last, and onDestroy clears it only if it still belongs to this
     * activity's dialog.
     */
    static EditText enterOtpEdit;
    /**
     * Receives non-success HTTP codes and runs the resend countdown on the dialog's resend link.
     */
    UtilHandler utilHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_activity);
        ButterKnife.bind(this);
        // mActivity and layoutInflater must be set before intiViews, which passes both to
        // CustomToast.
        mContext = this;
        mActivity = this;
        layoutInflater = getLayoutInflater();
        intiViews();
    }

    private void intiViews() {
        toolBarClick();
        myPrefs = new MyPrefs(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_1);
        customToast = new CustomToast(mActivity, layoutInflater);
        utilHandler = new UtilHandler(this);
        //pending
        if (myPrefs.isAccountStatus()) {
            deleteText.setText(R.string.pending_text);
            generateOtp.setText("Cancel Request");
            generateOtp.setBackgroundResource(R.drawable.button_background);
            //normal
        } else {
            deleteText.setText(R.string.delete_really);
            generateOtp.setText("Generate OTP");
            generateOtp.setBackgroundResource(R.drawable.generate_button_shape);
        }
    }

    @OnClick(R.id.generateOtp)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.generateOtp:
                if (ConnectionCheck.isConnectionAvailable(mContext)) {
                    if (!myPrefs.isAccountStatus()) {
                        // The OTP request is only enqueued, so the input dialog opens at once
                        // without waiting for the reply. If the request fails, the dialog still
                        // opens, and the resend link is the way to ask again.
                        generateOtpCall();
                        enterOtpDialog();
                    }
                    //pending.
                    else {
                        cancelDeleteDialog();
                    }
                } else {
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void generateOtpCall() {
        // The request carries the auth token, the platform constant and the stored device id.
        Call<DeleteOtpRequest> requestOtp = apiInterface.requestDeleteOTP(myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        requestOtp.enqueue(new Callback<DeleteOtpRequest>() {
            @Override
            public void onResponse(Call<DeleteOtpRequest> call, Response<DeleteOtpRequest> response) {
                if (response.isSuccessful()) {
                    generateResponse(response);
                } else {
                    // Non-2xx codes go to utilHandler.newUser with the status code, and no toast
                    // is shown here.
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Call<DeleteOtpRequest> call, Throwable t) {
                Toast.makeText(DeleteActivity.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void cancelDeleteDialog() {
        alertbuilder = new AlertDialog.Builder(this, R.style.AnkiDialogTheme);
        alertbuilder.setTitle("Confirm !");
        // setCancelable(false) makes the user choose Cancel or OK, so back cannot close the
        // dialog.
        alertbuilder.setMessage(R.string.cancelRequest).setCancelable(
                false).setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        // Cancelling uses the delete endpoint with an empty otp and delete=false.
                        // The pref and the UI change only when alertOpen receives the response.
                        deleteRequestSending("", false);
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = alertbuilder.create();
        alert.show();
        // The message view is looked up after show(), because the dialog's content views exist
        // only once it has been shown.
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));
    }

    /**
     * Whatever the error flag, the server's message is toasted and nothing else changes; the "" +
     * prefix turns a null message into the text null.
     */
    private void generateResponse(Response<DeleteOtpRequest> response) {
        DeleteOtpRequest deleteOtpRequest = response.body();
        boolean isError = deleteOtpRequest.isError();
        if (isError) {
            Toast.makeText(this, "" + deleteOtpRequest.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "" + deleteOtpRequest.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void enterOtpDialog() {
        // A new Dialog is built on each call and replaces the field, so alertOpen dismisses only
        // the most recently opened OTP dialog.
        alertDialog = new Dialog(this, R.style.AnkiDialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(R.layout.otp_alert);
        // Reassigns the shared static field to this dialog's input box.
        enterOtpEdit = (EditText) alertDialog.findViewById(R.id.enterOtpEdit);
        resendOtp = (TextView) alertDialog.findViewById(R.id.resendOtp);
        View verifyDeleteOtp = (View) alertDialog.findViewById(R.id.submit);
        verifyDeleteOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check trims the text, but the untrimmed text is what gets sent; a
                // blank entry only shows a toast.
                if (!enterOtpEdit.getText().toString().trim().isEmpty()) {
                    deleteRequestSending(enterOtpEdit.getText().toString(), true);
                } else
                    Toast.makeText(mContext, "Please Enter OTP", Toast.LENGTH_SHORT).show();
            }
        });

        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While offline, a tap on resend does nothing and shows no message.
                if (ConnectionCheck.isConnectionAvailable(mContext))
                    generateOtpCall();
                else
                    return;
            }
        });
        alertDialog.show();
        // The countdown starts after show(), on the resend link of the dialog just opened.
        utilHandler.startCounter(resendOtp);
    }

    /**
     * Fills the OTP box from outside the dialog. If this runs before any OTP dialog exists, or
     * after onDestroy has cleared the field, enterOtpEdit is null; the resulting exception is
     * caught and logged rather than thrown.
     */
    public void myChangeOtp(String myOtp) {
        try {
            enterOtpEdit.setText(myOtp);
            Logger.LogError("myOtp", "received");
        } catch (Exception e) {
            Logger.LogError("Change Number", "Cause: " + e.getCause() + "Message: " + e.getMessage());
        }
    }

    /**
     * Both flows send a body with otp and delete. Submitting 123456 sends otp "123456" with delete
     * true, while cancelling sends otp "" with delete false; both pass the same token, platform
     * and device id arguments.
     */
    private void deleteRequestSending(String editOtp, boolean yesDelete) {
        JsonObject metaJson = new JsonObject();
        metaJson.addProperty("otp", editOtp);
        metaJson.addProperty("delete", yesDelete);
        Logger.LogError("Kiro", "delete: " + yesDelete);
        Call<DeleteAccount> deleteAccountCall = apiInterface.deleteRequest(metaJson, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        deleteAccountCall.enqueue(new Callback<DeleteAccount>() {
            @Override
            public void onResponse(Call<DeleteAccount> call, Response<DeleteAccount> response) {
                if (response.isSuccessful()) {
                    alertOpen(response);
                } else {
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Call<DeleteAccount> call, Throwable t) {
                Toast.makeText(DeleteActivity.this, "Failure Deletion", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The pending flag always follows isDeleteRequestSuccessful. The dialog closes and the UI
     * switches to pending only when the OTP matched; otherwise the UI shows the normal state once
     * the flag is false, and on a mismatch the dialog stays open for another try.
     */
    private void alertOpen(Response<DeleteAccount> response) {
        DeleteAccount deleteAccount = response.body();
        // The pending flag is written first because the else-if below reads it back from MyPrefs.
        myPrefs.setAccountStatus(deleteAccount.getObject().isDeleteRequestSuccessful());
        if (deleteAccount.getObject().isOTPMatched()) {
            generateOtp.setText("Cancel Request");
            generateOtp.setBackgroundResource(R.drawable.button_background);
            deleteText.setText(R.string.pending_text);
            alertDialog.dismiss();
        } else if (!myPrefs.isAccountStatus()) {
            generateOtp.setText("Generate OTP");
            generateOtp.setBackgroundResource(R.drawable.generate_button_shape);
            deleteText.setText(R.string.delete_really);
        }
        // The server's message is toasted on every successful reply, whichever branch ran.
        Toast.makeText(this, "" + deleteAccount.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * The back arrow behaves like the system back: the activity finishes.
     */
    private void toolBarClick() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The identity check clears the shared static field only when it still points at this
        // activity's own OTP box, so a field set by another DeleteActivity instance is left alone.
        if (alertDialog != null && enterOtpEdit == alertDialog.findViewById(R.id.enterOtpEdit)) {
            enterOtpEdit = null;
        }
        super.onDestroy();
    }
}
