/*
 * Checks a referral code with a remote service before signup. Pressing connect hides the keyboard
 * and disables the button. refferalCall then checks connectivity and a non-empty code before
 * makeRefferalCall sends the saved mobile number and the trimmed code through Retrofit
 * asynchronously. apiHitStarts, successCase and failedCase switch the spinner, label and tick
 * between in-progress, verified and idle states. Every outcome ends with the button enabled again.
 * A verified code marks verification done and opens signup. A rejected code shows the server's
 * message.
 */
package com.lorvevex.android.controllers.activities;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.lorvevex.android.beans.refferal.RefferalBeans;
import com.lorvevex.android.beans.refferal.RefferalCodeBean;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralActivity extends LogoutActivity {

    /**
     * Retrofit service built once in initViews and reused for each verification request.
     */
    ApiInterface apiInterface;
    ProgressDialog progressDialog;
    MyPrefs myPrefs;
    /**
     * Helper used to hide the keyboard and to report failed or non-2xx responses.
     */
    UtilHandler utilHandler;

    @Bind(R.id.referralConnect)
    LinearLayout referralConnect;
    @Bind(R.id.refrralCode)
    EditText refrralCode;
    @Bind(R.id.refferalScroll)
    ScrollView refferalScroll;
    @Bind(R.id.tick_Single)
    ImageView tickSingle;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.connectTextView)
    TextView connectTextView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.referral_code);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        myPrefs = new MyPrefs(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Verifying...");
        progressDialog.setCanceledOnTouchOutside(false);
        // ServiceGenerator creates the Retrofit implementation of ApiInterface that
        // makeRefferalCall uses.
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(ReferralActivity.this);

    }

    @OnClick({R.id.referralConnect, R.id.refrralCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refrralCode:
                refferalScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        refferalScroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
            case R.id.referralConnect:
                // Hiding the keyboard first lets the user see the progress and result on the
                // button.
                utilHandler.hideKeyBoard();
                // The button is disabled before any check so repeated taps cannot start
                // overlapping requests; every branch below, and every callback, enables it again.
                referralConnect.setEnabled(false);
                refferalCall();
                break;

            default:
                break;
        }
    }

    private void refferalCall() {
        if (NetworkUtilities.isConnectionAvailable(this)) {
            // Whitespace alone counts as empty, so "   " shows the missing-code toast and sends
            // nothing.
            if (!refrralCode.getText().toString().trim().isEmpty()) {
                makeRefferalCall();
            } else {
                referralConnect.setEnabled(true);
                Toast.makeText(ReferralActivity.this, R.string.refferral_idtoast, Toast.LENGTH_SHORT).show();
            }
        } else {
            referralConnect.setEnabled(true);
            Toast.makeText(ReferralActivity.this, R.string.internet_check, Toast.LENGTH_SHORT).show();

        }
    }

    private void makeRefferalCall() {
        // Switches the button to its in-progress look before the request is queued.
        apiHitStarts();
        // The mobile number comes from preferences and the code from the field; both are read now,
        // when the user tapped.
        Call<RefferalBeans> refferalBeansCall = apiInterface.referralCode(myPrefs.getMobileNumber(),
                refrralCode.getText().toString().trim());
        // enqueue runs the request in the background; on Android, Retrofit delivers these
        // callbacks on the main thread, so they can update views.
        refferalBeansCall.enqueue(new Callback<RefferalBeans>() {
            @Override
            public void onResponse(Call<RefferalBeans> call, Response<RefferalBeans> response) {
                // Success means an HTTP 2xx reply. The verified look is shown first, and
                // refferalResponse switches back to idle if the server rejects the code.
                if (response.isSuccessful()) {
                    successCase();
                    refferalResponse(response);
                } else {
                    failedCase();
                    // A non-2xx status is passed on with the API label so the helper can react to
                    // that specific code.
                    utilHandler.newUser(response.code(), "Refferal Code Verification API");
                }
            }

            @Override
            public void onFailure(Call<RefferalBeans> call, Throwable t) {
                // onFailure covers cases with no usable HTTP response, such as network errors; the
                // button returns to idle.
                utilHandler.failedCaseEvent(ReferralActivity.this, "Failed Case", t, "Refferal Code Verification API");
                failedCase();
            }
        });
    }

    /**
     * In-progress state: spinner shown, label set to "Verifying...", tick hidden.
     */
    private void apiHitStarts() {
        progressBar.setVisibility(View.VISIBLE);
        connectTextView.setText("Verifying...");
        tickSingle.setVisibility(View.GONE);
    }

    /**
     * Verified state: spinner hidden, tick shown, button usable again.
     */
    private void successCase() {
        progressBar.setVisibility(View.GONE);
        connectTextView.setText("Verified");
        tickSingle.setVisibility(View.VISIBLE);
        referralConnect.setEnabled(true);
    }

    /**
     * Idle state restores the "Connect" label and is shared by network errors, HTTP errors and
     * rejected codes.
     */
    private void failedCase() {
        progressBar.setVisibility(View.GONE);
        connectTextView.setText("Connect");
        tickSingle.setVisibility(View.GONE);
        referralConnect.setEnabled(true);
    }


    private void refferalResponse(Response<RefferalBeans> response) {
        Logger.LogError("ReffralResponse", response.body().toString());
        RefferalBeans refferalBeans = response.body();
        RefferalCodeBean refferalCodeBean = refferalBeans.getObject();
        Logger.LogError("ReferralVerified", refferalCodeBean.isReferralIdVerified() + "");
        // The decision rests only on the verified flag inside the body's object, not on the HTTP
        // status.
        if (refferalCodeBean.isReferralIdVerified()) {
            Intent signUpIntent = new Intent(ReferralActivity.this, SignupActivity.class);
            startActivity(signUpIntent);
            finish();
            // SplashActivity reads this flag to send a user who is not logged in to signup instead
            // of the carousel on later launches.
            myPrefs.setVerificationDone(true);
            Toast.makeText(ReferralActivity.this, "" + refferalBeans.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            failedCase();
            Toast.makeText(ReferralActivity.this, "" + refferalBeans.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The empty body stops the back key from leaving the referral step.
     */
    @Override
    public void onBackPressed() {
    }
}
