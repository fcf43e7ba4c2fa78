/*
 * Drives a phone-number login screen. The typed number is checked locally with libphonenumber,
 * then sent to the server to learn whether the user already exists. An existing user with a PIN
 * and auth token has their profile saved in MyPrefs and moves to PIN validation; anyone else gets
 * a notice dialog that leads to placing a phone call. Call start and end arrive as EventBus
 * messages. When a call to the hard-coded number ends, a 60-second countdown dialog opens and the
 * server is polled every 10 seconds until it reports the number verified, the attempt limit is
 * reached or a step fails. numConnect is disabled while a step is in flight, and apiHitStarts,
 * successCase and failedCase switch the waiting, done and idle looks.
 */
package com.lorvevex.android.controllers.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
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

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.hbb20.CountryCodePicker;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.PhoneNumberSmsCountry;
import com.lorvevex.android.beans.PhoneNumberSmsCountryInner;
import com.lorvevex.android.beans.PhoneNumberUserExist;
import com.lorvevex.android.beans.UserExistOnLorveVex;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionsResultListener;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.eventbus.MsgCallStartOrEnd;
import com.lorvevex.android.utilities.network.fabric.Events;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;
import com.lorvevex.android.utilities.utilssupportclasses.DonutProgress;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallNewPhoneNumber extends LogoutActivity implements View.OnClickListener {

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
    /**
     * Set to this in onCreate and used for Toasts and connectivity checks.
     */
    Context mContext;
    UtilHandler utilHandler;

    ApiInterface apiInterface;
    MyPrefs myPrefs;
    CountryCodePicker ccp;
    /**
     * Body of the last successful exist-check response. callValidationSuccessful reads it after
     * the call is verified to choose the next screen.
     */
    PhoneNumberUserExist phoneNumberUserExistBody;
    float progress = 0;
    int i = 0;

    /**
     * The latest verification poll, kept so onDestroy can cancel it.
     */
    Call<PhoneNumberSmsCountry> smsCountryVerificationCall;
    /**
     * Carries the delayed verification polls; every pending post is removed in onDestroy.
     */
    Handler handler = new Handler();
    ArrayList<String> countryListArray = new ArrayList<>();
    /**
     * Number of verification polls in the current round. It is reset to 0 only in serverCall and
     * raised before each poll is sent.
     */
    int count;
    /**
     * E.164 number stored from the successful exist response (and again by the dialog's OK
     * button). The delayed polls send it to the server.
     */
    String mobileNumber;
    /**
     * Country calling code without a plus sign. It keeps "91" until the picker reports a
     * selection, and libsVerification parses it as an int.
     */
    String countryCodeAndroid = "91";
    CountDownTimer countDownTimer;
    long startTime;


    /**
     * setContentView must precede ButterKnife.bind because binding finds views in that layout.
     * initViews must precede the listener setup because it assigns ccp.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.enter_num_activity);
        ButterKnife.bind(this);
        initViews();
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Later number checks use the code of the newly picked country.
                countryCodeAndroid = ccp.getSelectedCountryCode();
                Log.d("Country Code", countryCodeAndroid +
                        ccp.getDefaultCountryCode() + ccp.getDefaultCountryCodeWithPlus() +
                        ccp.getDefaultCountryNameCode() + ccp.getSelectedCountryNameCode());
            }
        });
    }

    private void initViews() {
        myPrefs = new MyPrefs(this);
        ccp = (CountryCodePicker) findViewById(R.id.ccp);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(this);
        utilHandler.findDeviceId(this);
        // Registration is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Compares the event's message text with two fixed strings and its number with a hard-coded
     * number. A call start to that number disables the button and shows the waiting look. A call
     * end to that number shows the done look and opens the countdown dialog, which begins polling
     * the server. A call end to any other number returns the screen to idle. Any other message is
     * ignored.
     */
    @Subscribe
    public void onCallStartOrEnd(MsgCallStartOrEnd msgCallStartOrEnd) {
        if (msgCallStartOrEnd.getMessageCallStartOrEnded().equalsIgnoreCase("CallReceiver.MSG_CALL_START")) {
            if (msgCallStartOrEnd.getPhoneNumber().equalsIgnoreCase("+915550100199")) {
                numConnect.setEnabled(false);
                apiHitStarts();
                Events.sendMissedRequestEventOnFabric("CALL STARTED");
            }
        } else if (msgCallStartOrEnd.getMessageCallStartOrEnded().equalsIgnoreCase("CallReceiver.MSG_CALL_END")) {
            if (msgCallStartOrEnd.getPhoneNumber().equalsIgnoreCase("+915550100199")) {

                // successCase re-enables numConnect, so it is set again after the dialog opens.
                successCase();
                countDownDailog();
                Events.sendMissedRequestEventOnFabric("CALL ENDED");
                numConnect.setEnabled(true);
            } else {
                Logger.LogError("DHDHDHDHHDHD", msgCallStartOrEnd.getPhoneNumber() + "ssssss+915550100199");
                if (msgCallStartOrEnd.getPhoneNumber().equalsIgnoreCase("+915550100199")) {
                    Toast.makeText(mContext, "Number not verified.Please try again", Toast.LENGTH_SHORT).show();
                }
                failedCase();
                numConnect.setEnabled(true);
            }
        }
    }


    //********************************Call permissions calling starts here**************************************
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the PermissionHandlerUpdated singleton; onPermissionResult below is
        // the listener given when the request is made.
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Acts only on request code 2233, the code alertLorveVexVerification uses for CALL_PHONE.
     * Other codes fall through both switches.
     */
    PermissionsResultListener resultListener = new PermissionsResultListener() {
        @Override
        public void onPermissionResult(int requestCode, boolean isPermissionGrated) {
            switch (requestCode) {
                case 2233:
                    if (isPermissionGrated) {
                        // The call starts here once permission arrives; its end is later seen
                        // through onCallStartOrEnd.
                        utilHandler.startActionCallIntent();
                    } else {
                        Toast.makeText(mContext, R.string.call_permission_neccessary, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        @Override
        public void shouldShowPermissionRequestReason(int requestCode) {
            switch (requestCode) {
                case 2233:
                    // Repeats the request after the R.string.call_permission reason is shown, with
                    // the same code and listener so the outcome comes back here.
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(CallNewPhoneNumber.this, "android.permission.CALL_PHONE",
                            2233, resultListener, R.string.call_permission);
                    break;
            }
        }

        @Override
        public void onPermissionDeny(int requestCode) {
            Toast.makeText(mContext, R.string.call_permission_neccessary, Toast.LENGTH_SHORT).show();

        }
    };
//********************************Call permissions calling ends here**************************************


    @OnClick({R.id.numConnect, R.id.mobileNum})
    @Override
    public void onClick(View view) {
        // A tap on the number field scrolls the form down; a tap on numConnect starts the
        // check-and-verify flow.
        switch (view.getId()) {
            case R.id.mobileNum:
                utilHandler.scrollDown(scrollView);
                break;
            case R.id.numConnect:
                phoneNumberCall();
                break;
        }
    }

    /**
     * The button is disabled before serverCall so further taps cannot start a second check. The
     * branches further down re-enable it when they stop or a request finishes.
     */
    private void phoneNumberCall() {
        try {
            utilHandler.hideKeyBoard();
            numConnect.setEnabled(false);
            serverCall();
        } catch (Exception e) {
            numConnect.setEnabled(false);
        }
    }

    /**
     * Checks network first, then SIM support, and only then reads the field. Resetting count here
     * starts a fresh verification round.
     */
    private void serverCall() {
        if (NetworkUtilities.isConnectionAvailable(mContext)) {
            if (UtilHandler.isSimSupport(mContext)) {
                count = 0;
                String phNumber = mobileNum.getText().toString().trim();
                // The number is trimmed here, but apiHitstoServer tests the untrimmed field text
                // for emptiness.
                apiHitstoServer(phNumber);
            } else {
                numConnect.setEnabled(true);
                Events.sendMissedRequestEventOnFabric("NO SIM");
                Toast.makeText(mContext, R.string.noSim, Toast.LENGTH_SHORT).show();
            }
        } else {
            numConnect.setEnabled(true);
            Toast.makeText(mContext, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A field holding only spaces passes this check and reaches libsVerification as an empty
     * string.
     */
    private void apiHitstoServer(String phNumber) {
        if (!mobileNum.getText().toString().equals("")) {
            libsVerification(phNumber, countryCodeAndroid);
        } else {
            numConnect.setEnabled(true);
            Toast.makeText(mContext, R.string.phonenum, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the calling code to its main region and parses the text as a number of that region. A
     * parse error or a number that fails isValidNumber shows the invalid-number toast and
     * re-enables the button. A valid number is formatted as E.164, saved to MyPrefs and passed to
     * otpSending.
     */
    private void libsVerification(String phNumber, String countryCode) {
        final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        final String isoCode = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode));
        Logger.LogError("isocode", isoCode);
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            phoneNumber = phoneNumberUtil.parse(phNumber, isoCode);
            // Enabled on any parse success; the valid branch below disables it again.
            numConnect.setEnabled(true);
            Logger.LogError("fjfjfjf", "" + phoneNumber);
        } catch (NumberParseException e) {
            numConnect.setEnabled(true);
            Logger.LogError("djdjjjjj", "invalidNumber" + e.getCause());
            Toast.makeText(mContext, R.string.invalidNumber, Toast.LENGTH_SHORT).show();
            return;
        }

        final boolean isValid = phoneNumberUtil.isValidNumber(phoneNumber);
        Logger.LogError("isValid", "" + isValid);

        if (isValid) {
            numConnect.setEnabled(false);
            // E.164 is a plus sign, the calling code and the national number with no spaces or
            // separators. It is the form that is stored and sent to the server.
            final String internationalFormat = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            Logger.LogError("ddhdhdhd", internationalFormat);
            myPrefs.setMobileNumber(internationalFormat);
            otpSending(internationalFormat);
        } else {
            numConnect.setEnabled(true);
            Logger.LogError("djdjjjjj", "invalidNumber");
            Toast.makeText(mContext, R.string.invalidNumber, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops call events reaching a destroyed activity. The steps after it stop
        // the timer, pending polls and the in-flight poll from touching its views.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (smsCountryVerificationCall != null) {
            smsCountryVerificationCall.cancel();
        }
    }


    /**
     * Shows the waiting look and asks the server whether this number belongs to an existing user.
     * Retrofit on Android runs these callbacks on the main thread, so they can update views
     * directly. An HTTP error or a network failure returns to idle and reports through
     * utilHandler.
     */
    private void otpSending(final String phoneNumber) {
        apiHitStarts();
        Call<PhoneNumberUserExist> phoneNumberUserExistCall = apiInterface.phoneNumberExistCall(phoneNumber);
        phoneNumberUserExistCall.enqueue(new Callback<PhoneNumberUserExist>() {
            @Override
            public void onResponse(Call<PhoneNumberUserExist> call, Response<PhoneNumberUserExist> response) {
                if (response.isSuccessful()) {
                    numConnect.setEnabled(true);
                    Events.sendMissedRequestEventOnFabric("SUCCESS");
                    // Kept so callValidationSuccessful can use the same answer once the phone call
                    // is verified.
                    phoneNumberUserExistBody = response.body();
                    mobileNumber = phoneNumber;
                    parseNumberResponse(response.body(), phoneNumber);
                } else {
                    numConnect.setEnabled(true);
                    failedCase();
                    utilHandler.newUser(response.code(), "New Phone Number Exist Call");
                }
            }

            @Override
            public void onFailure(Call<PhoneNumberUserExist> call, Throwable t) {
                numConnect.setEnabled(true);
                failedCase();
                utilHandler.failedCaseEvent(CallNewPhoneNumber.this,
                        "Failed Case", t, "New Phone Number Exist Call");
            }
        });
    }

    /**
     * A body flagged as error shows the server's message and returns to idle; otherwise the user
     * object is examined.
     */
    private void parseNumberResponse(PhoneNumberUserExist phoneNumberUserExist, String phoneNumber) {
        if (!phoneNumberUserExist.isError()) {
            validateNumber(phoneNumberUserExist, phoneNumber);
            Events.sendMissedRequestEventOnFabric("SUCCESS");
        } else {
            failedCase();
            Toast.makeText(mContext, phoneNumberUserExist.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Decides the next step from the server's user object. If success is false, the screen returns
     * to idle with the server message. An existing user with a user object, a non-empty PIN and an
     * auth token is stored and sent to the PIN screen. An existing user with no user object or an
     * empty PIN, or a new user, gets the call-verification notice. An existing user with a PIN but
     * no auth token sees a verification-failed toast.
     */
    private void validateNumber(PhoneNumberUserExist phoneNumberUserExist, String phoneNumber) {
        UserExistOnLorveVex userExistOnLorveVex = phoneNumberUserExist.getObject();
        if (userExistOnLorveVex.isSuccess()) {
            if (userExistOnLorveVex.isExistingUser()) {
                if (userExistOnLorveVex.getUserObj() != null && !userExistOnLorveVex.getUserObj().getUserPin().equals("")) {
                    if (userExistOnLorveVex.getAuthToken() != null && userExistOnLorveVex.getUserObj() != null) {
                        successCase();
                        Events.sendMissedRequestEventOnFabric("SUCCESS");
                        numConnect.setEnabled(true);
                        // The profile is written to MyPrefs before this activity finishes.
                        setUserValue(userExistOnLorveVex);
                        Intent pinIntent = new Intent(this, LorveVexPinValidation.class);
                        startActivity(pinIntent);
                        finish();
                    } else {
                        Events.sendMissedRequestEventOnFabric("SUCCESS");
                        failedCase();
                        Toast.makeText(mContext, R.string.verificationFailed, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Events.sendMissedRequestEventOnFabric("SUCCESS");
                    alertLorveVexVerification(phoneNumber);
                }
            } else {
                Events.sendMissedRequestEventOnFabric("SUCCESS");
                alertLorveVexVerification(phoneNumber);
            }
        } else {
            numConnect.setEnabled(true);
            failedCase();
            Events.sendMissedRequestEventOnFabric("FAILURE");
            Events.sendCustomEventOnFabric("Error At Validate Number", "Reason", "Success false");
            Toast.makeText(mContext, phoneNumberUserExist.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. Cancel returns to idle. OK
     * places the call straight away if CALL_PHONE is granted; otherwise it requests the permission
     * with code 2233, and resultListener places the call once it is granted.
     */
    private void alertLorveVexVerification(final String phoneNumber) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.LorveVexDialogTheme).create();
        alertDialog.setTitle("Notice:");
        alertDialog.setCancelable(false);
        alertDialog.setMessage(getResources().getString(R.string.no_call_chrages));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                failedCase();
                numConnect.setEnabled(true);
                alertDialog.dismiss();
            }
        });

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (PermissionHandlerUpdated.getInstance().isPermissionGranted(CallNewPhoneNumber.this,
                        "android.permission.CALL_PHONE")) {
                    // Sets the number the later polls will send, in case this path is reached
                    // without the field being set earlier.
                    mobileNumber = phoneNumber;
                    utilHandler.startActionCallIntent();
                    alertDialog.dismiss();
                } else {
                    PermissionHandlerUpdated.getInstance().requestPermission(CallNewPhoneNumber.this, "android.permission.CALL_PHONE",
                            2233, resultListener, R.string.call_permission);
                    alertDialog.dismiss();
                }
            }
        });
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }

        // AlertDialog builds its views only when first shown, so this lookup has to come after
        // show.
        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));
    }

    /**
     * Copies the user object into MyPrefs. The phone number saved here replaces the E.164 value
     * libsVerification stored. The same _id is written as both client id and user id.
     */
    private void setUserValue(UserExistOnLorveVex userExistOnLorveVex) {
        myPrefs.setAuthToken(userExistOnLorveVex.getAuthToken());
        utilHandler.handlingReffreal(userExistOnLorveVex.getUserObj().getReferralId(), null);
        myPrefs.setFullName(userExistOnLorveVex.getUserObj().getName());
        myPrefs.setMobileNumber(userExistOnLorveVex.getUserObj().getPhonenumber());
        myPrefs.setBirthday(userExistOnLorveVex.getUserObj().getDate_of_birth());
        myPrefs.setLorvevexPin(userExistOnLorveVex.getUserObj().getUserPin());
        myPrefs.setEmailId(userExistOnLorveVex.getUserObj().getEmail());
        myPrefs.setMyClientId(userExistOnLorveVex.getUserObj().get_id());
        myPrefs.setUserId(userExistOnLorveVex.getUserObj().get_id());
        myPrefs.setSequenceId(userExistOnLorveVex.getUserObj().getSequenceId());
        myPrefs.setGender(userExistOnLorveVex.getUserObj().getGender());
    }

    /**
     * Builds a title-less, non-cancellable dialog with a transparent window background, so only
     * the counter layout is visible. Its views are looked up after setContentView and passed to
     * the countdown.
     */
    private void countDownDailog() {
        final Dialog alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.counter_verification);
        final TextView resendOtp = (TextView) alertDialog.findViewById(R.id.resendOtp);
        final TextView textStart = (TextView) alertDialog.findViewById(R.id.textStart);
        final DonutProgress donutProgress = (DonutProgress) alertDialog.findViewById(R.id.donut_progress);
        alertDialog.show();
        countDownTimerStarts(textStart, alertDialog, resendOtp, donutProgress);
    }

    private void countDownTimerStarts(final TextView textStart, final Dialog alertDialog, final TextView resendOtp, final DonutProgress donutProgress) {
        textStart.setText("Verification in Progress");

        // Runs 60000 ms with a tick every 1000 ms. The first poll is posted separately below,
        // 10000 ms after start.
        countDownTimer = new CountDownTimer(60000L, 1000) {

            public void onTick(long millisUntilFinished) {
                Logger.LogError("millisUntilFinished", "" + millisUntilFinished);
                // With 45000 ms left, the label reads "00:45" and the donut is set to 45.
                resendOtp.setText("00:" + millisUntilFinished / 1000);
                progress += millisUntilFinished / 100000;
                donutProgress.setProgress(millisUntilFinished / 1000);
            }


            // Runs only if the round is still open after 60 s. failedCallCase and a verified poll
            // both cancel the timer before this can fire.
            public void onFinish() {
                if (mContext != null) {
                    failedCase();
                    numConnect.setEnabled(true);
                    resendOtp.setVisibility(View.GONE);
                    alertDialog.dismiss();
                }
            }

        }.start();

        // first verification poll after 10 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the mobileNumber and countDownTimer fields when the post runs, not when it
                // was scheduled.
                endCallApiHitStarts(mobileNumber, textStart, alertDialog, countDownTimer);
            }
        }, 10000);

    }

    /**
     * Raises count before sending, so the first poll makes it 1. The call is kept in
     * smsCountryVerificationCall so onDestroy can cancel it. Only an HTTP success whose body is
     * not an error and whose inner object reports success goes on to phoneNumberVerifedResponse.
     * Every other outcome ends the round through failedCallCase.
     */
    private void endCallApiHitStarts(final String mobileNumber, final TextView textStart, final Dialog alertDialog, final CountDownTimer countDownTimer) {
        apiHitStarts();
        count++;
        smsCountryVerificationCall = apiInterface.smsCountryCallVerification(mobileNumber);
        smsCountryVerificationCall.enqueue(new Callback<PhoneNumberSmsCountry>() {
            @Override
            public void onResponse(Call<PhoneNumberSmsCountry> call, Response<PhoneNumberSmsCountry> response) {
                // startTime is logged here only as the reference for the elapsed time.
                Logger.LogError("timeLOng", "" + (System.currentTimeMillis() - startTime));
                if (response.isSuccessful()) {
                    Events.sendMissedRequestEventOnFabric("SUCCESS");
                    PhoneNumberSmsCountry phoneNumberSmsCountry = response.body();
                    if (!phoneNumberSmsCountry.isError()) {
                        PhoneNumberSmsCountryInner phoneNumberSmsCountryInner = phoneNumberSmsCountry.getObject();
                        Logger.LogError("numberVerified", "" + phoneNumberSmsCountryInner.isPhonenumberVerified());
                        if (phoneNumberSmsCountryInner.isSuccess()) {
                            Events.sendMissedRequestEventOnFabric("SUCCESS");
                            phoneNumberVerifedResponse(phoneNumberSmsCountry, alertDialog, textStart, countDownTimer);
                        } else {
                            Events.sendMissedRequestEventOnFabric("FAILURE");
                            failedCallCase(alertDialog, countDownTimer);
                            Toast.makeText(mContext, phoneNumberSmsCountry.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Events.sendMissedRequestEventOnFabric("FAILURE");
                        failedCallCase(alertDialog, countDownTimer);
                    }
                } else {
                    Events.sendMissedRequestEventOnFabric("FAILURE");
                    failedCallCase(alertDialog, countDownTimer);
                    utilHandler.newUser(response.code(), "User Is Verified phone number");
                }
            }

            @Override
            public void onFailure(Call<PhoneNumberSmsCountry> call, Throwable t) {
                // A cancelled call comes from onDestroy. Returning here keeps the failure path
                // from updating views of a destroyed activity.
                if (call.isCanceled()) {
                    return;
                }
                Events.sendMissedRequestEventOnFabric("FAILURE");
                failedCallCase(alertDialog, countDownTimer);
                utilHandler.failedCaseEvent(CallNewPhoneNumber.this,
                        "Failed Case", t, "User Is Verified phone number");
            }

        });
    }

    /**
     * Ends the round: idle look, timer stopped so onFinish does not also run, dialog closed.
     */
    private void failedCallCase(Dialog alertDialog, CountDownTimer countDownTimer) {
        failedCase();
        countDownTimer.cancel();
        alertDialog.dismiss();
    }

    /**
     * A verified number closes the dialog and continues in callValidationSuccessful. Otherwise
     * another poll is scheduled while count is below 6. Polls go out about 10, 20, … 60 s after
     * the dialog opens, plus response time. When the sixth poll still reports unverified, count is
     * 6 and the round ends with the server message plus the try-again text.
     */
    private void phoneNumberVerifedResponse(PhoneNumberSmsCountry phoneNumberSmsCountry, Dialog alertDialog, TextView textStart, CountDownTimer countDownTimer) {
        PhoneNumberSmsCountryInner phoneNumberSmsCountryInner = phoneNumberSmsCountry.getObject();
        if (phoneNumberSmsCountryInner.isPhonenumberVerified()) {
            textStart.setText("Verification Success");
            Events.sendMissedRequestEventOnFabric("SUCCESS");
            countDownTimer.cancel();
            alertDialog.dismiss();
            callValidationSuccessful();
            Toast.makeText(mContext, phoneNumberSmsCountry.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // retry polling up to 6 attempts
            if (count < 6) {
                apiCallToServer(mobileNumber, textStart, alertDialog, countDownTimer);
            } else {
                Events.sendMissedRequestEventOnFabric("FAILURE");
                failedCase();
                alertDialog.dismiss();
                Toast.makeText(mContext, phoneNumberSmsCountry.getMessage() + getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Schedules the next poll 10 s from now, using the activity's current timer field.
     */
    private void apiCallToServer(final String mobileNumber, final TextView textStart, final Dialog alertDialog, final CountDownTimer countDownTimer) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endCallApiHitStarts(mobileNumber, textStart, alertDialog, CallNewPhoneNumber.this.countDownTimer);
            }
        }, 10000);
    }

    /**
     * Uses the exist-check body saved in otpSending; if none was saved, nothing happens. An
     * existing user with an auth token and user object goes to DrawerActivity, has the profile
     * stored and is marked logged in. An existing user missing either returns to idle and reports
     * a failed login. A new user goes on to ReferralActivity.
     */
    private void callValidationSuccessful() {
        if (phoneNumberUserExistBody != null) {
            if (phoneNumberUserExistBody.getObject().isExistingUser()) {
                if (phoneNumberUserExistBody.getObject().getAuthToken() != null && phoneNumberUserExistBody.getObject().getUserObj() != null) {
                    successCase();
                    Intent drawerActivity = new Intent(this, DrawerActivity.class);
                    startActivity(drawerActivity);
                    Events.sendLoginEventOnFabric(true);
                    setUserValue(phoneNumberUserExistBody.getObject());
                    myPrefs.setIsLogin(true);
                    finish();
                } else {
                    failedCase();
                    Toast.makeText(this, R.string.verificationFailed, Toast.LENGTH_SHORT).show();
                    Events.sendLoginEventOnFabric(false);
                    Events.sendCustomEventOnFabric("Error At Signup", "Reason", "SIGNUP USER NULL OR AUTHTOKEN NULL");
                }
            } else {
                successCase();
                Intent refferalIntent = new Intent(this, ReferralActivity.class);
                startActivity(refferalIntent);
                finish();
            }
        }

    }

    /**
     * Waiting look: spinner shown, label set to wait text, tick hidden. It leaves the button's
     * enabled state alone.
     */
    private void apiHitStarts() {
        progressBar.setVisibility(View.VISIBLE);
        connectTextView.setText("Please Wait...");
        tickSingle.setVisibility(View.GONE);
    }

    /**
     * Done look: spinner hidden, tick shown, button re-enabled.
     */
    private void successCase() {
        progressBar.setVisibility(View.GONE);
        connectTextView.setText("Done");
        tickSingle.setVisibility(View.VISIBLE);
        numConnect.setEnabled(true);
    }

    /**
     * Idle look, ready for another attempt: spinner and tick hidden, label back to "Connect",
     * button re-enabled.
     */
    private void failedCase() {
        progressBar.setVisibility(View.GONE);
        connectTextView.setText("Connect");
        tickSingle.setVisibility(View.GONE);
        numConnect.setEnabled(true);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ensures the activity closes on back, which also runs onDestroy's cleanup.
        finish();
    }
}
