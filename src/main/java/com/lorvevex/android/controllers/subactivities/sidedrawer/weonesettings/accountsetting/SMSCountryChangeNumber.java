/*
 * Lets the signed-in user replace their stored mobile number and proves ownership of the new one
 * through a phone call. A tap on numChange checks the typed number with libphonenumber against the
 * picker's country code and converts it to E.164. It then posts the number to the change-number
 * endpoint and, if the server reports it available, offers to place a call once the CALL_PHONE
 * permission is granted. Call start and end events arrive over EventBus. When a call to the fixed
 * number ends, a one-minute countdown dialog opens while the verification endpoint is polled every
 * ten seconds, and a verified result triggers the update endpoint and saves the number to
 * preferences. The numChange button stays disabled while a step is running and is re-enabled when
 * a step before the call fails or is cancelled.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.hbb20.CountryCodePicker;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.PhoneNumberSmsCountry;
import com.lorvevex.android.beans.PhoneNumberSmsCountryInner;
import com.lorvevex.android.beans.SMSCounhtryNumberChangeBeans;
import com.lorvevex.android.beans.SMSCounhtryNumberChangeInnerBeans;
import com.lorvevex.android.beans.UpdatePhoneNumber;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.fonts.MyTypeface;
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
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SMSCountryChangeNumber extends LogoutActivity implements View.OnKeyListener, View.OnClickListener {
    /**
     * Request code passed to PermissionHandlerUpdated for CALL_PHONE; the same value comes back to
     * resultListener, whose switch matches on it.
     */
    private static final int MY_CALL_PHONE_PERMISSION = 2233;

    @Bind(R.id.oldNum)
    TextView oldNum;
    @Bind(R.id.newNum)
    EditText newNum;
    UtilHandler utilHandler;
    @Bind(R.id.numChange)
    Button numChange;
    ProgressDialog progressDialog;
    AlertDialog.Builder builder;
    Toolbar toolbar;
    Context mContext;
    MyTypeface myTypeface;
    MyPrefs myPrefs;
    ApiInterface apiInterface;
    @Bind(R.id.changeScroll)
    ScrollView changeScroll;
    CountDownTimer countDownTimer;
    float elapsedProgress = 0;
    /**
     * Runs the delayed verification polls; onDestroy removes all its pending callbacks so no poll
     * fires after the activity is gone.
     */
    Handler handler = new Handler();
    /**
     * Number of verification polls sent in the current attempt. It is reset to 0 on each numChange
     * tap and incremented by endCallApiHitStarts, and polling stops once it reaches 6.
     */
    int count = 0;
    /**
     * Most recent verification request, kept so onDestroy can cancel it; onFailure returns early
     * for a cancelled call.
     */
    Call<PhoneNumberSmsCountry> smsCountryVerificationCall;
    /**
     * Filled by fetchArrayList with one display string per country, for example dial_code "+91"
     * and name "India" give "+91  (India)".
     */
    ArrayList<String> countryListArray = new ArrayList<>();
    CountryCodePicker ccpChangeNumber;
    /**
     * E.164 number set only when the change-number request gets a successful HTTP response;
     * onCallStartOrEnd reads it when the call ends.
     */
    String mobileNumber;
    /**
     * Country calling code as digits without a plus, kept in sync by the picker listener;
     * libsVerification parses it with Integer.parseInt.
     */
    private String countryCodeAndroid = "91";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.change_mobile_activity);
        // Must run before initViews, which writes into the bound oldNum field.
        ButterKnife.bind(this);
        // Registration is needed for onCallStartOrEnd to receive call events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initViews();
        // Set after initViews because ccpChangeNumber is only looked up there.
        ccpChangeNumber.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCodeAndroid = ccpChangeNumber.getSelectedCountryCode();
                Log.d("Country Code", countryCodeAndroid);
            }
        });
    }

    /**
     * Order matters here: myPrefs must exist before oldNum is filled, myTypeface before
     * setTypeface, and utilHandler before fetchArrayList reads the asset JSON.
     */
    private void initViews() {
        toolbarClick();
        myPrefs = new MyPrefs(mContext);
        ccpChangeNumber = (CountryCodePicker) findViewById(R.id.ccp_change_number);
        oldNum.setText(myPrefs.getMobileNumber());
        myTypeface = new MyTypeface(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(this);
        progressDialog();
        setTypeface();
        fetchArrayList();
    }

    /**
     * Each array element must have name, dial_code and code keys. A missing key throws
     * JSONException, which stops the loop but keeps the entries already added.
     */
    private void fetchArrayList() {
        try {
            JSONArray jArray = new JSONArray(utilHandler.readJSONFromAsset());
            for (int i = 0; i < jArray.length(); i++) {
                String Countryname = jArray.getJSONObject(i).getString("name");
                String dial_code = jArray.getJSONObject(i).getString("dial_code");
                String code = jArray.getJSONObject(i).getString("code");

                countryListArray.add(dial_code + "  (" + Countryname + ")");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * One shared progress dialog that numChangeApi, the call-event handler, the countdown's
     * onFinish and callValidationSuccessful show and dismiss; touches outside it do not close it.
     */
    private void progressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);

    }


    private void toolbarClick() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The toolbar's back arrow closes the activity.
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
     * Only numChange has a case. Taps on newNum, which the binder also routes here, fall through
     * the switch with no effect.
     */
    @Override
    @OnClick({R.id.numChange, R.id.newNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.numChange:
                // A SIM is required because verification depends on the device placing a phone
                // call.
                if (UtilHandler.isSimSupport(mContext)) {
                    if (NetworkUtilities.isConnectionAvailable(this)) {
                        // Resetting count gives each new attempt a full six polls; disabling the
                        // button blocks repeat taps until a later step re-enables it.
                        count = 0;
                        numChange.setEnabled(false);
                        changeNumberCall(newNum.getText().toString().trim());
                    } else {
                        numChange.setEnabled(true);
                        Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Events.sendMissedChangeEventOnFabric("NO SIM");
                    Toast.makeText(mContext, R.string.noSim, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    private void changeNumberCall(String newNumber) {

        // The caller trims the text, so input made only of spaces also takes the empty branch.
        if (!newNumber.equals("")) {
            libsVerification(newNumber, countryCodeAndroid);

        } else {
            numChange.setEnabled(true);
            Toast.makeText(mContext, R.string.phonenum, Toast.LENGTH_SHORT).show();
        }
    }

    private void libsVerification(String newNumber, String countryCodeAndroid) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        // Maps the calling code to a region for parsing, for example "91" gives "IN", so a number
        // typed without a leading plus is read as a national number of that country.
        String isoCode = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCodeAndroid));
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            phoneNumber = phoneNumberUtil.parse(newNumber, isoCode);
        } catch (NumberParseException e) {
            numChange.setEnabled(true);
            Toast.makeText(mContext, R.string.invalidNumber, Toast.LENGTH_SHORT).show();
            return;
        }

        boolean isValid = phoneNumberUtil.isValidNumber(phoneNumber);
        if (isValid) {
            numChange.setEnabled(false);
            // E.164 gives a plus, the country code and the national number, for example "98765
            // 43210" with code "91" becomes "+919876543210".
            String internationalFormat = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            // The comparison only catches an unchanged number if the stored number is in the same
            // E.164 form.
            if (!myPrefs.getMobileNumber().equals(internationalFormat)) {
                numChangeApi(internationalFormat);
            } else {
                numChange.setEnabled(true);
                Toast.makeText(this, R.string.diffrentum, Toast.LENGTH_SHORT).show();
            }
        } else {
            numChange.setEnabled(true);
            Toast.makeText(mContext, R.string.invalidNumber, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the progress dialog until the change-number request answers. Every response and
     * failure path dismisses it and re-enables the button.
     */
    private void numChangeApi(final String phoneNumber) {
        progressDialog.show();
        Call<SMSCounhtryNumberChangeBeans> changeNumberApi;
        changeNumberApi = apiInterface.newChangeNumber(phoneNumber, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        changeNumberApi.enqueue(new Callback<SMSCounhtryNumberChangeBeans>() {
            @Override
            public void onResponse(Call<SMSCounhtryNumberChangeBeans> call, Response<SMSCounhtryNumberChangeBeans> response) {
                if (response.isSuccessful()) {
                    // Stored now because the call-end event, which arrives later, needs the number
                    // that was just requested.
                    mobileNumber = phoneNumber;
                    progressDialog.dismiss();
                    numChange.setEnabled(true);
                    Events.sendMissedChangeEventOnFabric("SUCCESS");
                    handlingesponse(response.body(), phoneNumber);
                } else {
                    Events.sendMissedChangeEventOnFabric("FAILURE");
                    progressDialog.dismiss();
                    numChange.setEnabled(true);
                    int statusCode = response.code();
                    // Non-2xx status codes are handed to utilHandler.newUser with a label naming
                    // this endpoint.
                    utilHandler.newUser(statusCode, "Change Number Api");
                }
            }

            @Override
            public void onFailure(Call<SMSCounhtryNumberChangeBeans> call, Throwable t) {
                progressDialog.dismiss();
                Events.sendMissedChangeEventOnFabric("FAILURE");
                numChange.setEnabled(true);
                utilHandler.failedCaseEvent(SMSCountryChangeNumber.this, "Failed Case", t, "Change Number Api");
            }
        });

    }


    /**
     * Three outcomes: a missing inner object or an unsuccessful one shows the server message as a
     * toast. A successful one with isNumberAvailable false shows a blocking alert. Otherwise the
     * user is prompted to make the verification call.
     */
    private void handlingesponse(SMSCounhtryNumberChangeBeans body, String phoneNumber) {
        final SMSCounhtryNumberChangeInnerBeans smsCounhtryNumberChangeInnerBeans;
        smsCounhtryNumberChangeInnerBeans = body.getObject();
        if (smsCounhtryNumberChangeInnerBeans != null) {
            if (smsCounhtryNumberChangeInnerBeans.isSuccess()) {
                if (smsCounhtryNumberChangeInnerBeans.isNumberAvailable() == false) {
                    showNumberNotAvaliable(body.getMessage());
                } else {
                    numberAvailableCall();
                }
            } else {
                Toast.makeText(mContext, body.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(mContext, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    private void numberAvailableCall() {

        // Cancel re-enables the button. Ok starts the call through utilHandler if CALL_PHONE is
        // already granted and leaves the button disabled; otherwise it requests the permission,
        // whose result arrives in resultListener.
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.LorveVexDialogTheme).create();
        alertDialog.setTitle("Notice:");
        alertDialog.setMessage(getResources().getString(R.string.no_call_chrages));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        numChange.setEnabled(true);
                        alertDialog.dismiss();
                    }
                });
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (PermissionHandlerUpdated.getInstance().isPermissionGranted(SMSCountryChangeNumber.this, Manifest.permission.CALL_PHONE)) {
                            numChange.setEnabled(false);
                            utilHandler.startActionCallIntent();
                            alertDialog.dismiss();
                        } else {
                            PermissionHandlerUpdated.getInstance().requestPermission(SMSCountryChangeNumber.this, Manifest.permission.CALL_PHONE,
                                    MY_CALL_PHONE_PERMISSION, resultListener, R.string.call_permission);
                            alertDialog.dismiss();
                        }

                    }
                });
        // The message view is looked up after show(), once the dialog has built its content view.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
        messageText.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans-Regular.ttf"));
    }

    /**
     * Callbacks from PermissionHandlerUpdated for the CALL_PHONE request. Only
     * MY_CALL_PHONE_PERMISSION is handled in the switches; other codes are ignored, except that
     * onPermissionDeny shows its toast for any code.
     */
    PermissionsResultListener resultListener = new PermissionsResultListener() {
        @Override
        public void onPermissionResult(final int requestCode, final boolean isPermissionGrated) {
            switch (requestCode) {
                case MY_CALL_PHONE_PERMISSION:
                    if (isPermissionGrated) {
                        // With the permission granted, the call starts here, without the user
                        // tapping Ok again.
                        utilHandler.startActionCallIntent();

                    } else {
                        Toast.makeText(mContext, R.string.call_permission_neccessary, Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void shouldShowPermissionRequestReason(final int requestCode) {
            switch (requestCode) {
                case MY_CALL_PHONE_PERMISSION:
                    // After the reason is shown, the request is made again with the same code and
                    // listener, so its result returns to this listener.
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(SMSCountryChangeNumber.this, Manifest.permission.CALL_PHONE,
                            MY_CALL_PHONE_PERMISSION, resultListener, R.string.call_permission);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPermissionDeny(final int requestCode) {
            Toast.makeText(mContext, R.string.call_permission_neccessary, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Acts only on events for the fixed number. The event text is compared case-insensitively
     * against the literal strings shown. A start event shows the progress dialog and disables the
     * button. An end event hides the dialog and begins verification with the number saved by
     * numChangeApi.
     */
    @Subscribe
    public void onCallStartOrEnd(MsgCallStartOrEnd msgCallStartOrEnd) {
        if (msgCallStartOrEnd.getMessageCallStartOrEnded().equalsIgnoreCase("CallReceiver.MSG_CALL_START")) {
            if (msgCallStartOrEnd.getPhoneNumber().equalsIgnoreCase("+15555550123")) {
                progressDialog.show();

                Events.sendMissedChangeEventOnFabric("CALL STARTED");

                numChange.setEnabled(false);
            }
        } else if (msgCallStartOrEnd.getMessageCallStartOrEnded().equalsIgnoreCase("CallReceiver.MSG_CALL_END")) {
            if (msgCallStartOrEnd.getPhoneNumber().equalsIgnoreCase("+15555550123")) {
                progressDialog.dismiss();
                numChange.setEnabled(true);
                Events.sendMissedChangeEventOnFabric("CALL ENDED");
                makingVerificationCall(mobileNumber);
            }
        }

    }

    /**
     * The dialog cannot be closed by touch or the back key. Only the timer's onFinish, a verified
     * result, a failure or reaching the poll limit dismisses it.
     */
    private void makingVerificationCall(final String phoneNew) {
        final Dialog alertDialog = new Dialog(SMSCountryChangeNumber.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(false); // no dismiss on touch outside
        alertDialog.setCancelable(false); // back button does not dismiss
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.counter_verification);
        final TextView resendOtp = (TextView) alertDialog.findViewById(R.id.resendOtp);
        TextView textStart = (TextView) alertDialog.findViewById(R.id.textStart);
        final DonutProgress donutProgress = (DonutProgress) alertDialog.findViewById(R.id.donut_progress);
        alertDialog.show();
        countDownTimerStarts(phoneNew, textStart, alertDialog, resendOtp, donutProgress);

    }

    private void countDownTimerStarts(String phoneNew, TextView textStart, Dialog alertDialog, TextView resendOtp, DonutProgress donutProgress) {
        textStart.setText("Verification in Progress");
        // Counts down 60000 ms in 1000 ms steps. For example, a tick with 45000 ms left shows
        // "00:45" and sets the donut to 45.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                resendOtp.setText("00:" + millisUntilFinished / 1000);
                elapsedProgress = elapsedProgress + millisUntilFinished / 100000;

                donutProgress.setProgress(millisUntilFinished / 1000);
            }

            // mContext is checked before the dialogs are touched when the minute runs out.
            public void onFinish() {
                if (mContext != null) {
                    progressDialog.show();
                    resendOtp.setVisibility(View.GONE);
                    alertDialog.dismiss();
                }
            }
        }.start();
        // Schedules the first poll 10 seconds after the countdown starts.
        apiCallToServer(phoneNew, textStart, alertDialog, countDownTimer);


    }

    /**
     * count is incremented before each request, so it counts polls sent, not polls answered. The
     * call is stored in smsCountryVerificationCall so onDestroy can cancel the one in flight.
     */
    private void endCallApiHitStarts(final String mobileNumber, final TextView textStart, final Dialog alertDialog, final CountDownTimer countDownTimer) {
        Logger.LogError("apihitssssss", "hjsdsghdsghdsghsdgh");
        count++;
        smsCountryVerificationCall = apiInterface.changeNumberCallVerification(
                mobileNumber,
                myPrefs.getAuthToken(),
                Config.APP_PLATFORM,
                myPrefs.getMyDeviceId());

        smsCountryVerificationCall.enqueue(new Callback<PhoneNumberSmsCountry>() {
            @Override
            public void onResponse(Call<PhoneNumberSmsCountry> call, Response<PhoneNumberSmsCountry> response) {
                if (response.isSuccessful()) {
                    PhoneNumberSmsCountry phoneNumberSmsCountry = response.body();
                    // Only a 2xx body whose isError is false and whose inner object reports
                    // success goes on to the verified check. Every other outcome tags FAILURE and
                    // closes the countdown through failedCallCase.
                    if (!phoneNumberSmsCountry.isError()) {
                        PhoneNumberSmsCountryInner phoneNumberSmsCountryInner = phoneNumberSmsCountry.getObject();
                        Logger.LogError("numberVerified", phoneNumberSmsCountryInner.isPhonenumberVerified() + "");
                        if (phoneNumberSmsCountryInner.isSuccess()) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            phoneNumberVerifedResponse(mobileNumber, phoneNumberSmsCountry, alertDialog, textStart, countDownTimer);

                        } else {
                            Events.sendMissedChangeEventOnFabric("FAILURE");
                            failedCallCase(alertDialog, countDownTimer);
                            Toast.makeText(mContext, phoneNumberSmsCountry.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Events.sendMissedChangeEventOnFabric("FAILURE");
                        failedCallCase(alertDialog, countDownTimer);
                    }
                } else {
                    Events.sendMissedChangeEventOnFabric("FAILURE");
                    failedCallCase(alertDialog, countDownTimer);
                    utilHandler.newUser(response.code(), "Contact Us API");
                }
            }

            @Override
            public void onFailure(Call<PhoneNumberSmsCountry> call, Throwable t) {
                // A call cancelled by onDestroy returns here without touching the dialog or timer.
                if (call.isCanceled()) {
                    return;
                }
                failedCallCase(alertDialog, countDownTimer);
                utilHandler.failedCaseEvent(SMSCountryChangeNumber.this, "Failed Case", t, "User Is Verified phone number");
            }
        });
    }

    /**
     * Worked trace: polls go out at about 10, 20, 30, 40, 50 and 60 seconds, making count 1 to 6.
     * An unverified answer while count is below 6 schedules the next poll. At 6 the dialogs close
     * and the server message is shown with the try_again text appended.
     */
    private void phoneNumberVerifedResponse(String mobileNumber, PhoneNumberSmsCountry phoneNumberSmsCountry, Dialog alertDialog, TextView textStart, CountDownTimer countDownTimer) {
        PhoneNumberSmsCountryInner phoneNumberSmsCountryInner = phoneNumberSmsCountry.getObject();
        if (phoneNumberSmsCountryInner.isPhonenumberVerified()) {
            textStart.setText("Verification Success");
            // Cancelling the timer stops onFinish from reopening the progress dialog after
            // success.
            countDownTimer.cancel();
            alertDialog.dismiss();
            Events.sendMissedChangeEventOnFabric("SUCCESS");
            callValidationSuccessful(mobileNumber);
            Toast.makeText(mContext, phoneNumberSmsCountry.getMessage(), Toast.LENGTH_SHORT).show();

        } else {
            if (count < 6) {
                apiCallToServer(this.mobileNumber, textStart, alertDialog, countDownTimer);
            } else {
                progressDialog.dismiss();
                alertDialog.dismiss();
                Toast.makeText(mContext, phoneNumberSmsCountry.getMessage() + getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Each poll is delayed 10000 ms on handler, so onDestroy's removeCallbacksAndMessages can drop
     * any pending one.
     */
    private void apiCallToServer(final String mobileNumber,
                                 final TextView textStart,
                                 final Dialog alertDialog,
                                 final CountDownTimer countDownTimer) {
        handler.postDelayed(new Runnable() {
            public void run() {
                endCallApiHitStarts(mobileNumber, textStart, alertDialog, countDownTimer);
            }
        }, 10000);
    }

    /**
     * Saves the new number on the server, then locally: on success the displayed old number and
     * MyPrefs take the new value and the input is cleared. An unsuccessful inner object shows the
     * server message instead.
     */
    private void callValidationSuccessful(final String mobileNumber) {
        progressDialog.show();
        Call<UpdatePhoneNumber> updatePhoneNumberCall;
        updatePhoneNumberCall = apiInterface.updateNewNumber(
                mobileNumber, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId()
        );

        updatePhoneNumberCall.enqueue(new Callback<UpdatePhoneNumber>() {
            @Override
            public void onResponse(Call<UpdatePhoneNumber> call, Response<UpdatePhoneNumber> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    final UpdatePhoneNumber updatePhoneNumber = response.body();
                    if (updatePhoneNumber.getObject() != null) {
                        if (updatePhoneNumber.getObject().isSuccess()) {
                            oldNum.setText(mobileNumber);
                            myPrefs.setMobileNumber(mobileNumber);
                            newNum.setText("");
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(mContext, updatePhoneNumber.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                } else {
                    progressDialog.dismiss();
                    utilHandler.newUser(response.code(), "Update Number API");

                }
            }

            @Override
            public void onFailure(Call<UpdatePhoneNumber> call, Throwable t) {
                progressDialog.dismiss();
                utilHandler.failedCaseEvent(SMSCountryChangeNumber.this, "Failed Case", t, "Update Number API");
            }
        });


    }

    /**
     * Stops the countdown so its onFinish does not run, then closes the verification dialog; the
     * progress dialog is left as it is.
     */
    private void failedCallCase(Dialog alertDialog, CountDownTimer countDownTimer) {
        countDownTimer.cancel();
        alertDialog.dismiss();
    }

    /**
     * The alert cannot be cancelled, so OK is the only way out and the only place the button is
     * re-enabled on this path.
     */
    private void showNumberNotAvaliable(String message) {
        builder = new AlertDialog.Builder(mContext, R.style.LorveVexDialogTheme);
        builder.setTitle("Alert!");
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        numChange.setEnabled(true);
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        // The message view exists only after show(), so styling is applied here.
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setTextSize(15);
        messageText.setTextColor(getResources().getColor(R.color.chatListTextGrey));
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the destroyed activity stops receiving call
        // events.
        EventBus.getDefault().unregister(this);
        // Passing null removes every pending poll and message on this handler.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (smsCountryVerificationCall != null) {
            smsCountryVerificationCall.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to PermissionHandlerUpdated, which reports to resultListener
        // through the callbacks it was given.
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter hides the keyboard. The method returns true for every key, marking it as handled.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            utilHandler.hideKeyBoard();
        }
        return true;
    }
}
