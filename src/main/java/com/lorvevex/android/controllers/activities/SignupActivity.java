/*
 * Runs the sign-up screen: it collects name, email, birthday and gender, tries to find the
 * device's coordinates and city, and posts them as one JSON body to the sign-up API. onCreate
 * binds the views before initViews wires listeners, preferences and location lookup, which uses
 * GetLocation first and falls back to the fused client after a 3-second delay. Location and
 * date-picker callbacks write latitude, longitude, cityName, stateName and birth, which
 * prepareSignupProps reads on agree. A successful response stores the account in MyPrefs and shows
 * a verification dialog whose button opens DrawerActivity.
 */
package com.lorvevex.android.controllers.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.signup.SignUpBeans;
import com.lorvevex.android.beans.signup.SignUpObject;
import com.lorvevex.android.beans.signup.SignUpUser;
import com.lorvevex.android.chatcontents.chatactivity.ChatHandler;
import com.lorvevex.android.chatcontents.chathelpers.Connection;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.controllers.subactivities.PrivacyPolicy;
import com.lorvevex.android.syncadaptercontact.ContactLastSyncSaving;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.location.CheckGPSandNetworkProviders;
import com.lorvevex.android.utilities.helpers.location.GetLocation;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionsResultListener;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.fabric.Events;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;
import com.lorvevex.android.utilities.utilssupportclasses.ValidateUserDetails;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.eclipse.paho.android.service.MqttAndroidClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends LogoutActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {


    /**
     * Provider-based location helper, replaced with a new instance when location permission is
     * granted and before each fused-API attempt.
     */
    GetLocation getLocation;
    /**
     * Coordinates default to 0.0, which every location path treats as no fix; prepareSignupProps
     * sends whatever values are here when agree is pressed.
     */
    double latitude;
    double longitude;
    /**
     * Set only when geocoding returns an address, so both stay null in the request when it never
     * does.
     */
    String cityName;
    String stateName;
    @Bind(R.id.privacyTerms)
    TextView privacyTerms;
    @Bind(R.id.gender)
    RadioGroup gender;
    @Bind(R.id.male)
    RadioButton male;
    @Bind(R.id.female)
    RadioButton female;
    @Bind(R.id.disagree)
    Button disagree;
    @Bind(R.id.agree)
    Button agree;
    Dialog dialogAlert;
    @Bind(R.id.fullName)
    EditText fullName;
    @Bind(R.id.emailId)
    EditText emailId;
    @Bind(R.id.birthday)
    EditText birthDay;
    @Bind(R.id.addImage)
    ImageView addImage;
    ApiInterface apiInterface;
    ProgressDialog progressDialog;
    UtilHandler utilHandler;
    /*
       connection to mqtt
    */
    private MqttAndroidClient client;
    private Connection connection;
    /**
     * Static, so one ChatHandler is shared by all instances and replaced each time initViews runs.
     */
    private static ChatHandler chatHandler;


    MyPrefs myPrefs;
    //Google Api Client
    GoogleApiClient googleApiClient;

    /**
     * Request code that routes location permission results from PermissionHandlerUpdated back into
     * resultListener's switch.
     */
    private final int REQUEST_LOCATION_PERMISSION = 5432;
    private final int REQUEST_CONTACT_PERMISSION = 8931;
    private Context mContext;
    /**
     * Sent as analytics reasons when the API reports an existing email or an existing user.
     */
    private final String EMAIL_REGISTERED = "Email Already Registered";
    private final String USER_REGISTERED = "User Already Registered";

    /**
     * Holds whichever of the disagree or already-registered dialogs was built last, and onStop
     * dismisses only that one.
     */
    AlertDialog alertDialog;


    private DatePickerDialog birthdayDatePicker;
    /**
     * The yyyy-MM-dd birthday text written by myDateOfBirth; it stays null until a date is picked.
     */
    String birth;


    //Location Request
    LocationRequest mLocationRequest;

    //location update intervals
    private static final long INTERVAL = 1000 * 10;
    /**
     * Both intervals are in milliseconds: 10 000 preferred and 5 000 fastest.
     */
    private static final long FASTEST_INTERVAL = 1000 * 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = SignupActivity.this;
        setContentView(R.layout.sign_up_activity);
        // Binding has to come before initViews, which reads the bound gender group, radio buttons
        // and privacyTerms at once.
        ButterKnife.bind(this);
        initViews();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the shared handler, which calls back into resultListener with the
        // matching request code.
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
    private void initViews() {
        // The listener goes in before myPrefs is created, but it only reads myPrefs when a check
        // changes, and the first change happens below after myPrefs exists.
        checkedChanged();
        chatHandler = new ChatHandler(getApplicationContext(), client, connection);
        customTextView(privacyTerms);
        datePicker();
        myPrefs = new MyPrefs(mContext);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(SignupActivity.this);
        // Restores a previously chosen gender; setChecked fires the listener installed above,
        // which writes the same value back. Any other stored value leaves both buttons unchecked.
        if (myPrefs.getGender().equalsIgnoreCase("female")) {
            female.setChecked(true);
            myPrefs.setGender("female");
        } else if (myPrefs.getGender().equalsIgnoreCase("male")) {
            male.setChecked(true);
            myPrefs.setGender("male");
        }
        //Location Request
        createLocationRequest();
        //create google Api Request
        if (utilHandler.isGooglePlayServicesAvailable(this)) {
            getGoogleApiClient();
        }
        getLocation = new GetLocation(this);
        // Non-cancelable, so the user cannot close it while the sign-up call is pending;
        // dismissDailog closes it in every callback branch.
        progressDialog = new ProgressDialog(SignupActivity.this);
        progressDialog.setMessage("Signing Up");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Needs myPrefs, getLocation and resultListener, all of which are ready by this point.
        fetchLocation();
    }

    private void createLocationRequest() {
        // A high-accuracy request using the intervals above, built once per screen.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void getGoogleApiClient() {
        // Registers this activity for connection callbacks and failures; the client does not
        // connect until onStart.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    private void checkedChanged() {
        // Keeps MyPrefs in step with the selected button, because prepareSignupProps reads gender
        // from MyPrefs and not from the group.
        gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.male) {
                    myPrefs.setGender("male");
                    male.setChecked(true);
                } else if (checkedId == R.id.female) {
                    myPrefs.setGender("female");
                    female.setChecked(true);
                }
            }
        });
    }

    /**
     * Handles the outcome of REQUEST_LOCATION_PERMISSION; any other code falls through to an empty
     * default.
     */
    PermissionsResultListener resultListener=new PermissionsResultListener() {
        @Override
        public void onPermissionResult(int requestCode, boolean isPermissionGrated) {
            switch (requestCode) {
                case REQUEST_LOCATION_PERMISSION:
                    if (isPermissionGrated) {
                        Logger.LogError("permissionIssue", "Granted Location permission ");
                        // Starts the location lookup again with a new helper now that permission
                        // has been granted.
                        getLocation = new GetLocation(SignupActivity.this);
                        gettingLocation();
                    }
                    break;
                default:
            }
        }

        @Override
        public void onPermissionDeny(int requestCode) {
        }

        @Override
        public void shouldShowPermissionRequestReason(int requestCode) {
            switch (requestCode) {
                case REQUEST_LOCATION_PERMISSION:
                    // Asks for the same permission again after showing the location_permission
                    // rationale, with this same listener receiving the result.
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(
                            SignupActivity.this, Manifest.permission.ACCESS_FINE_LOCATION,
                            REQUEST_LOCATION_PERMISSION, resultListener, R.string.location_permission);
                    break;
                default:
            }
        }
    };


    private void fetchLocation() {
        // Reads the location at once if permission is held; otherwise the request's result comes
        // back through resultListener, which calls gettingLocation on a grant.
        boolean locationPermission = PermissionHandlerUpdated.getInstance().isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermission) {
            gettingLocation();
        } else {
            PermissionHandlerUpdated.getInstance().requestPermission(SignupActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION_PERMISSION, resultListener,
                    R.string.location_permission);
        }
    }

    private void gettingLocation() {
        /*
            function that is called to fetch location (Longitude,Latitude)
         */
        if (getLocation.isGpsAvailable() || getLocation.isNetworkAvailable()) {
            // a provider is available, so allow reading the location
            getLocation.canGetLocation = true;

            if (getLocation.canGetLocation()) {
                latitude = getLocation.getLatitude();
                longitude = getLocation.getLongitude();
                // A zero in either coordinate counts as no fix: for example, 0.0 and 77.5 go to
                // getFusedApiLocation instead of being saved.
                if (latitude != 0 && longitude != 0) {
                    myPrefs.setLatitude(String.valueOf(latitude));
                    myPrefs.setLongitude(String.valueOf(longitude));
                    // Call City and State Function
                    boolean locationCheck = PermissionHandlerUpdated.getInstance().isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
                    if (locationCheck) {
                        gettingCityAndState(latitude, longitude);
                    } else {
                        PermissionHandlerUpdated.getInstance().requestPermission(SignupActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION_PERMISSION, resultListener,
                                R.string.location_permission);
                    }
                } else {
                    getFusedApiLocation();
                }
            }
        } else {
            // With neither provider enabled, the helper's settings alert is shown; any exception
            // from it is ignored, and no location is gathered.
            try {
                getLocation.showSettingsAlert();
            } catch (Exception e) {

            }
        }
    }

    private void getFusedApiLocation() {
        getLocation = new GetLocation(mContext);
        if (getLocation.isGpsAvailable() || getLocation.isNetworkAvailable()) {
            // a provider is available, so allow reading the location
            getLocation.canGetLocation = true;
            // After 3000 ms on the current thread's looper, this closes the progress dialog if it
            // is showing and then reads the fused last location if permission is held. If neither
            // provider is available, nothing is scheduled.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    dismissDailog();
                    int location = ContextCompat.checkSelfPermission(SignupActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                    boolean locationCheck = (location == PackageManager.PERMISSION_GRANTED);
                    if (locationCheck) {
                        getCurrentLocation();
                    }
                }
            }, 3000);
        }
    }

    private void getCurrentLocation() {
        try {
            // Any exception thrown below is caught and only logged.
            if (CheckGPSandNetworkProviders.CheckGPSandNetworkProviders(mContext)) {
                int location = ContextCompat.checkSelfPermission(SignupActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                boolean locationCheck = (location == PackageManager.PERMISSION_GRANTED);
                if (locationCheck) {
                    // getLastLocation can return null when no recent fix exists; in that case
                    // nothing further happens.
                    Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    if (mLastLocation != null) {
                        latitude = mLastLocation.getLatitude();
                        longitude = mLastLocation.getLongitude();

                        if (latitude != 0 && longitude != 0) {
                            // Call City and State Function
                            boolean check = PermissionHandlerUpdated.getInstance().isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);

                            if (check) {
                                gettingCityAndState(latitude, longitude);
                                myPrefs.setLatitude(String.valueOf(latitude));
                                myPrefs.setLongitude(String.valueOf(longitude));
                            } else {
                                PermissionHandlerUpdated.getInstance().requestPermission(SignupActivity.this,
                                        Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION_PERMISSION, resultListener,
                                        R.string.location_permission);
                            }

                        } else {
                            // A zero coordinate schedules another 3-second attempt through
                            // getFusedApiLocation, so repeated zero fixes keep retrying.
                            getFusedApiLocation();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.LogError("Illegal", "ArgumentException");
        }
    }

    private void gettingCityAndState(double latitude, double longitude) {
        Logger.LogError("LatitudeLongitude", latitude + "" + longitude);
        // Asks for at most one address; on IOException addresses stays null, and cityName and
        // stateName keep their earlier values.
        Geocoder gcd = new Geocoder(mContext, Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = gcd.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addresses != null && addresses.size() > 0) {
            cityName = addresses.get(0).getLocality();
            stateName = addresses.get(0).getAdminArea();
            Logger.LogError("City", cityName + stateName);
        }
    }

    /**
     * One method serves all three ids; the view binder also sends clicks for them here.
     */
    @OnClick({R.id.disagree, R.id.agree, R.id.birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.birthday:
                birthdayDatePicker.show();
                break;
            case R.id.disagree:
                openDisagree();
                break;
            case R.id.agree:
                agreeButtonClick();
                break;
        }
    }

    private void agreeButtonClick() {
        /*
           Function that is called to check SignUp validation condition
           and submitting the value
         */
        if (ValidateUserDetails.isValidateName(fullName, SignupActivity.this) &&
                ValidateUserDetails.isValidEmail(emailId, SignupActivity.this) &&
                ValidateUserDetails.isValidBirthday(birthDay, SignupActivity.this)) {
            // The validators run left to right and stop at the first failure; the network check
            // runs only when all three pass.
            if (NetworkUtilities.isConnectionAvailable(SignupActivity.this)) {
                signingUp();
            } else {
                Toast.makeText(mContext, R.string.internet_check, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void alertVerification() {
        // A new Dialog is built on each call; the transparent window background leaves the look to
        // the verification_dialog layout.
        dialogAlert = new Dialog(SignupActivity.this);
        dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAlert.setCanceledOnTouchOutside(false);
        dialogAlert.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialogAlert.setContentView(R.layout.verification_dialog);
        Button okay = (Button) dialogAlert.findViewById(R.id.okay);

        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAlert.dismiss();
                // sync contacts only when the contacts permission is already granted
                int checkPermissionForSdk = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS);
                boolean contactPermission = (checkPermissionForSdk == PackageManager.PERMISSION_GRANTED);
                if (contactPermission) {
                    ContactLastSyncSaving contactLastSyncSaving = new ContactLastSyncSaving(SignupActivity.this);
                    contactLastSyncSaving.execute();
                }
                // Opens DrawerActivity and finishes this screen whether or not contacts were
                // synced.
                loginMethod();
            }
        });
        if (!dialogAlert.isShowing())
            dialogAlert.show();
        // Sends a sign-up success event each time this dialog is built.
        Events.sendSignupEventOnFabric(true);
    }

    private void openDisagree() {
        alertDialog = new AlertDialog.Builder(SignupActivity.this,
                R.style.LorveVexDialogTheme).create();

        alertDialog.setTitle("Alert!");
        alertDialog.setMessage(getResources().getString(R.string.disagree));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        // The message view exists only after show(), so the font is applied after the dialog is
        // displayed.
        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));
    }

    /*
        Function for preparing signUp Props
    */
    private JsonObject prepareSignupProps() {
        // Builds {"user": {name, gender, phonenumber, date_of_birth, email, location: {latitude,
        // longitude, state, city}}}. Name and email are trimmed, and gender and phone number come
        // from MyPrefs.
        JsonObject userJson = new JsonObject();
        JsonObject metaJson = new JsonObject();
        metaJson.addProperty("name", fullName.getText().toString().trim());
        metaJson.addProperty("gender", myPrefs.getGender());
        metaJson.addProperty("phonenumber", myPrefs.getMobileNumber());
        metaJson.addProperty("date_of_birth", birth);
        metaJson.addProperty("email", emailId.getText().toString().trim());
        JsonObject locationJson = new JsonObject();
        // Coordinates are sent as numbers and are 0.0 when no fix was found.
        locationJson.addProperty("latitude", latitude);
        locationJson.addProperty("longitude", longitude);
        locationJson.addProperty("state", stateName);
        locationJson.addProperty("city", cityName);
        metaJson.add("location", locationJson);
        Logger.LogError("metaJson", metaJson.toString());
        userJson.add("user", metaJson);
        return userJson;
    }

    private void signingUp() {
        // show a progress dialog
        progressDialog.show();
        Call<SignUpBeans> signUpCall = apiInterface.signUp(prepareSignupProps());
        // enqueue runs the call asynchronously; Retrofit on Android delivers these callbacks on
        // the main thread, so UI work inside them is allowed.
        signUpCall.enqueue(new Callback<SignUpBeans>() {
            @Override
            public void onResponse(Call<SignUpBeans> call, Response<SignUpBeans> response) {
                if (response.isSuccessful()) {
                    dismissDailog();
                    // The coachmark flags are set for every successful HTTP response, before the
                    // body's error flag is checked.
                    setMyPrefs();
                    SignUpBeans signUpPojo = response.body();
                    boolean signUpError = signUpPojo.isError();
                    if (!signUpError) {
                        if(signUpPojo.getObject() != null){
                            // The server's flags are strings, and only the exact text "true"
                            // counts. An existing user is checked before an existing email.
                            if (response.body().getObject().getIsUserAlreadyRegistered() != null &&
                                    response.body().getObject().getIsUserAlreadyRegistered().equals("true")) {
                                // This dialog's Ok button leads to CallNewPhoneNumber, while the
                                // existing-email case only shows a toast and leaves the form open.
                                userRegisteredDialog(response.body().getMessage());
                                Events.sendCustomEventOnFabric("Error At Signup","Reason", USER_REGISTERED);
                                Toast.makeText(SignupActivity.this, "" + response.body().getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            } else if (response.body().getObject().getAlreadyEmailExist() != null &&
                                    response.body().getObject().getAlreadyEmailExist().equals("true")) {
                                Toast.makeText(SignupActivity.this, "" + response.body().getMessage(),
                                        Toast.LENGTH_SHORT).show();
                                Events.sendCustomEventOnFabric("Error At Signup","Reason", EMAIL_REGISTERED);
                            } else {
                                signUpResponse(response);
                            }
                        }else {
                            Toast.makeText(SignupActivity.this, signUpPojo.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SignupActivity.this, signUpPojo.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dismissDailog();
                    // For a non-2xx response, the status code goes to the shared handler and to
                    // analytics.
                    utilHandler.newUser(response.code(), "Sign Up API");
                    Events.sendCustomEventOnFabric("Error At Signup","Reason",""+response.code());
                }
            }

            @Override
            public void onFailure(Call<SignUpBeans> call, Throwable t) {
                dismissDailog();
                // For network or conversion failures, the throwable goes to the shared failure
                // handler and the reason is logged as FAILURE.
                utilHandler.failedCaseEvent(SignupActivity.this, "Failure Case", t, "Sign Up API");
                Events.sendCustomEventOnFabric("Error At Signup","Reason","FAILURE");
            }
        });
    }

    private void setMyPrefs() {
        // Sets the first-run flag and six coachmark flags to true.
        myPrefs.setFirst(true);
        myPrefs.setHomeCoachmarks(true);
        myPrefs.setRewardsCoachmarks(true);
        myPrefs.setTubeCoachmarks(true);
        myPrefs.setProfileCoachmarks(true);
        myPrefs.setLikesCommentsCoachmarks(true);
        myPrefs.setNetworkCoachmarks(true);
    }

    private void dismissDailog() {
        // Skips when the activity is finishing, since a delayed or network callback can arrive
        // after the window is gone.
        if (!isFinishing() && progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void userRegisteredDialog(String message) {
        alertDialog = new AlertDialog.Builder(SignupActivity.this,
                R.style.LorveVexDialogTheme).create();
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage("" + message);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Ok starts CallNewPhoneNumber and finishes this activity before the
                        // dialog is dismissed.
                        Intent userAlreadyRegisteredIntent = new Intent(SignupActivity.this, CallNewPhoneNumber.class);
                        startActivity(userAlreadyRegisteredIntent);
                        finish();
                        alertDialog.dismiss();
                    }
                });
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));
    }

    private void signUpResponse(Response<SignUpBeans> response) {
        SignUpBeans signUpPojo = response.body();
        String message = signUpPojo.getMessage();
        boolean signUpError = signUpPojo.isError();
        SignUpObject signUpObject = signUpPojo.getObject();
        if (!signUpError) {
            Toast.makeText(SignupActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            // The token is stored here and again in saveAllDetails with the same value.
            String authToken = signUpObject.getAuthToken();
            myPrefs.setAuthToken(authToken);

            Logger.LogError("SignUpToken", authToken != null ? "received" : "missing");
            SignUpUser signUpUser = signUpObject.getUser();
            if (signUpUser != null) {
                String userName = signUpUser.getName();
                String userGender = signUpUser.getGender();
                // The server's read-receipt, profile, notification and last-seen flags overwrite
                // the local settings.
                myPrefs.setReadRecipient(signUpUser.isRead_recepit_status());
                myPrefs.setShowProfile(signUpUser.isView_profile_status());
                myPrefs.setNotifyCheck(signUpUser.isNotification_status());
                myPrefs.setLastSeenCheck(signUpUser.isLast_seen_status());

                String userBirthday = signUpUser.getDate_of_birth();
                String userId = signUpUser.get_id();

                Logger.LogError("USERID", userId);
                myPrefs.setMyClientId(userId);
                // The user id becomes the chat client id, both in MyPrefs and in the static
                // ChatKeys.clientId.
                ChatKeys.clientId=userId;
                myPrefs.setUserId(userId);

                Logger.LogError("Birthday", userBirthday);
                String userEmail = signUpUser.getEmail();
                String userNumber = signUpUser.getPhonenumber();
                String sequenceId = signUpUser.getSequenceId();
                String userPin = signUpUser.getUserPin();
                // handling Referral
                String refferalId = signUpUser.getReferralId();
                saveAllDetails(authToken, userName, userEmail, userNumber, userBirthday,
                        userGender, sequenceId, refferalId, userPin);
                // Login is marked before the verification dialog, so the stored state is already
                // complete when the dialog appears.
                myPrefs.setIsLogin(true);
                alertVerification();
            } else {
                Events.sendCustomEventOnFabric("Error At Signup", "Reason", "SIGNUP USER NULL");
                // Shows a fixed text when the response has no user; the auth token stored above
                // stays, but no user details are saved and the form stays open.
                Toast.makeText(SignupActivity.this, "2131361928", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(SignupActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            Events.sendCustomEventOnFabric("Error At Signup", "Reason", "ERROR RESPONSE");
        }
    }

    private void saveAllDetails(String authToken, String userName, String userEmail,
                                String userNumber, String userBirthday, String userGender,
                                String sequenceId, String refferalId, String userPin) {
        myPrefs.setAuthToken(authToken);
        myPrefs.setMobileNumber(userNumber);
        myPrefs.setFullName(userName);
        myPrefs.setEmailId(userEmail);
        myPrefs.setBirthday(userBirthday);
        myPrefs.setGender(userGender);
        myPrefs.setSequenceId(sequenceId);
        // Referral handling gets the server's referral id with a null second argument.
        utilHandler.handlingReffreal(refferalId, null);
        myPrefs.setLorvevexPin(userPin);
    }

    private void loginMethod() {
        // Adds the extra drawerIntent=yes; finish() removes this screen from the back stack.
        Intent drawerIntent = new Intent(this, DrawerActivity.class);
        drawerIntent.putExtra("drawerIntent", "yes");
        startActivity(drawerIntent);
        finish();
    }

    private void datePicker() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        Logger.LogError("time", calendar.getTimeZone().toString());
        birthdayDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myDateOfBirth(year, monthOfYear, dayOfMonth);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be picked.
        birthdayDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    private void myDateOfBirth(int year, int monthOfYear, int dayOfMonth) {
        String currentDay = null, currentMonth = null;
        // monthOfYear is zero-based, so one is added. The paired checks zero-pad values under 10:
        // year 1995, monthOfYear 2 and day 7 give "1995-03-07", and monthOfYear 10 with day 21
        // gives "1995-11-21".
        if (dayOfMonth < 10) {
            currentDay = "0" + dayOfMonth;
        }
        if ((monthOfYear + 1) < 10) {
            currentMonth = "0" + (monthOfYear + 1);
        }
        if (dayOfMonth >= 10) {
            currentDay = "" + dayOfMonth;
        }
        if ((monthOfYear + 1) >= 10) {
            currentMonth = "" + (monthOfYear + 1);
        }
        String myDate = year + "-" + currentMonth + "-" + currentDay;
        birthDay.setText(myDate);
        // birth mirrors the field text and is the value prepareSignupProps sends.
        birth = birthDay.getText().toString().trim();
    }

    private void customTextView(TextView view) {
        // Each link span is placed by counting back from the end right after its phrase is
        // appended, so it covers exactly that phrase whatever account_agree contains.
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(getResources().getString(R.string.account_agree));
        spanTxt.append(" Terms And Conditions");
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                termsCondition();
            }
        }, spanTxt.length() - "Terms And Conditions".length(), spanTxt.length(), 0);
        // The blue colour starts at the fixed character offset 38 and runs to the current end, so
        // which characters turn blue depends on the length of account_agree.
        spanTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 38, spanTxt.length(), 0);
        spanTxt.append(" and");
        spanTxt.append(" Privacy Policy");
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                privacyPrivacy();
            }
        }, spanTxt.length() - "Privacy Policy".length(), spanTxt.length(), 0);
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    private void termsCondition() {
        Intent privacyPolicy = new Intent(mContext, PrivacyPolicy.class);
        // Both the terms link and the privacy link open the PrivacyPolicy screen.
        startActivity(privacyPolicy);
    }

    private void privacyPrivacy() {
        Intent privacyPolicy = new Intent(this, PrivacyPolicy.class);
        startActivity(privacyPolicy);
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    protected void onStart() {
        super.onStart();
        //Google API Client
        if (googleApiClient != null) {
            // Connects each time the screen becomes visible; onStop disconnects it.
            googleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //Google API Client
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        // Dismisses the AlertDialog built last so it is not left showing when the screen stops.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        //LocationUpdates
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                // Stops updates to onLocationChanged, but only while the client is connected.
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
        }

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Builds a new client to replace the failed one; it connects only at the next onStart.
        getGoogleApiClient();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates the coordinates and saved prefs but not city or state, which keep the values
        // from the last geocoding.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        myPrefs.setLatitude(String.valueOf(latitude));
        myPrefs.setLongitude(String.valueOf(longitude));
    }
}
