/*
 * Shows and edits the signed-in user's profile. onCreate binds the views, fills them from the
 * MyPrefs store, and wires the gender group and a birthday date picker. Every click reaches
 * onClick, which refreshes the profile from the home API, uploads a new avatar chosen through the
 * image capture handler, copies the referral code, opens the date picker, or saves. A save runs in
 * order: local name and birthday checks, a network check, an optional server pincode check, then
 * updateUser posting a nested user JSON, whose successful reply is written back into MyPrefs.
 * Replies arrive on Retrofit callbacks, which toggle the progress views and update the shared
 * prefs that the other methods read.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.HomeBeans;
import com.lorvevex.android.beans.ValidatePinCode;
import com.lorvevex.android.beans.siderdrawer.profilebeans.ImageUploadBeans;
import com.lorvevex.android.beans.siderdrawer.profilebeans.UpdateUserBeans;
import com.lorvevex.android.beans.siderdrawer.profilebeans.UpdateUserTwo;
import com.lorvevex.android.beans.tube.HomeLocation;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.ImageCaptureHandler;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.fonts.MyTypeface;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;
import com.lorvevex.android.utilities.helpers.location.GetCurrentLocation;
import com.lorvevex.android.utilities.helpers.location.GetCurrentLocationListener;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiResponse;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;
import com.lorvevex.android.utilities.utilssupportclasses.ValidateUserDetails;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileActivity extends LogoutActivity implements GetCurrentLocationListener {



    Toolbar toolbar;
    RequestBody requestBody;
    ImageCaptureHandler ankitaImageCaptureHandler;

    @Bind(R.id.fullName)
    EditText fullName;
    @Bind(R.id.birthday)
    EditText birthday;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.number)
    EditText number;
    @Bind(R.id.pincode)
    EditText pincode;
    @Bind(R.id.updateCredentials)
    Button updateCredentials;
    @Bind(R.id.refferalCode)
    TextView refferalCode;
    @Bind(R.id.addImages)
    UserAvatar addImages;
    @Bind(R.id.gender)
    RadioGroup gender;
    @Bind(R.id.male)
    RadioButton male;
    @Bind(R.id.female)
    RadioButton female;
    @Bind(R.id.progressUpload)
    ProgressBar progressUpload;
    @Bind(R.id.rel_coach_mark_profile)
    RelativeLayout profileCoachmark;
    @Bind(R.id.birthTextInput)
    TextInputLayout birthTextInput;
    @Bind(R.id.refresh_Profile)
    ImageView refreshProfile;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.validateProgress)
    ProgressBar validateProgress;
    MyPrefs myPrefs;
    ApiInterface apiInterface;
    ProgressDialog progressDialog;
    /**
     * Holds the server URL returned by the last successful upload; the avatar itself is always
     * loaded from the copy saved in prefs.
     */
    String urlImage;
    UtilHandler utilHandler;
    MyTypeface myTypeface;
    /**
     * latitude and longitude stay 0 unless onLocationFetched runs; updateUser sends whatever they
     * hold at that moment.
     */
    private double latitude = 0;
    private double longitude = 0;
    private GetCurrentLocation getCurrentLocation;
    private DatePickerDialog birthdayDatePicker;
    ApiResponse apiResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_edit_activity);
        // ButterKnife.bind must follow setContentView because the generated binder finds views by
        // id in the inflated layout. initViews, the birthday fill and putValues all use the bound
        // fields, and rely on myPrefs and utilHandler created inside initViews.
        ButterKnife.bind(this);
        initViews();
        utilHandler.gettingBirthday(birthday, myPrefs.getBirthday());
        putValues();

    }

    private void initViews() {
        // initClasses runs first because the lines after it use myPrefs, progressDialog and
        // myTypeface, which it creates.
        initClasses();
        refferalCode.setText(myPrefs.getRefferalId());
        progressDialog.setMessage("Please wait while profile is being updated");
        progressDialog.setCanceledOnTouchOutside(false);
        setTypeface();
        // The gender listener is attached before putValues runs from onCreate, so the setChecked
        // calls there also trigger it.
        checkedChanged();
        datePicker();

    }

    private void initClasses() {
        myPrefs = new MyPrefs(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(this);
        myTypeface = new MyTypeface(this);
        progressDialog = new ProgressDialog(this);
        ankitaImageCaptureHandler = new ImageCaptureHandler(this);
        apiResponse = new ApiResponse(this);
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.mipmap.ic_home_change);
        // The toolbar's navigation icon closes this screen with finish instead of navigating up.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void setTypeface() {
        myTypeface.setTypefac(updateCredentials, "open_Sans_bold");

    }


    private void putValues() {
        fullName.setText(myPrefs.getFullName());
        email.setText(myPrefs.getEmailId());
        number.setText(myPrefs.getMobileNumber());
        pincode.setText(myPrefs.getPincode());
        // Only the exact lowercase values "female" or "male" check a button; any other stored
        // value leaves both unchecked.
        if (myPrefs.getGender().equals("female")) {
            female.setChecked(true);
            myPrefs.setGender("female");
        } else if (myPrefs.getGender().equals("male")) {
            male.setChecked(true);
            myPrefs.setGender("male");
        }
        setProfileImage();
    }

    private void checkedChanged() {
        gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change in the radio group is written to prefs at once, before any save.
                // updateUser later reads gender from prefs, not from the buttons.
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

    private void datePicker() {
        // The picker opens on today's date, and setMaxDate stops the user from choosing a future
        // date.
        Calendar calendar = Calendar.getInstance();
        //noinspection deprecation
        birthdayDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myDateOfBirth(year, monthOfYear, dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        birthdayDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /**
     * Builds a yyyy-MM-dd string with zero padding. monthOfYear comes from the picker zero-based,
     * so 1 is added. For example, 1990, 2, 5 gives "1990-03-05", and 1990, 10, 21 gives
     * "1990-11-21".
     */
    private void myDateOfBirth(int year, int monthOfYear, int dayOfMonth) {
        String currentDay = null;
        String currentMonth = null;
        // Each value falls into exactly one of each pair of checks, so neither part stays null.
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
        birthday.setText(myDate);
    }


    /**
     * onClick is public because the generated binder calls it from its debouncing listeners for
     * these five ids.
     */
    @OnClick({R.id.updateCredentials, R.id.refferalCode, R.id.addImages, R.id.birthday,
            R.id.refresh_Profile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_Profile:
                // apiHitStarts swaps the refresh icon for the spinner. Each of the four callbacks
                // calls apiFailed to swap them back, whatever the outcome.
                apiHitStarts();
                apiResponse.apiResponseCallBack(new ApiResponse.ApiResponseInterface() {
                    @Override
                    public void onSuccess(Response<HomeBeans> response) {
                        HomeBeans homeBeans = response.body();
                        apiFailed();
                        // A body whose error flag is set is dropped without a message; only
                        // non-error bodies update the screen and prefs.
                        if (!homeBeans.isError()) {
                            responseHandling(homeBeans);
                        }
                    }

                    @Override
                    public void noSuccess(Response<HomeBeans> response) {
                        utilHandler.newUser(response.code(),  "User Home Api");
                        apiFailed();
                    }

                    @Override
                    public void onFailure(String failure, Throwable t) {
                        utilHandler.failedCaseEvent(ProfileActivity.this, "Failed Case", t, "User Home API");
                        apiFailed();
                    }

                    @Override
                    public void noInternet(boolean isInternet) {
                        apiFailed();
                        Toast.makeText(ProfileActivity.this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.addImages:
                if (NetworkUtilities.isConnectionAvailable(this)) {
                    pickImageFromGallery();
                } else {
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.refferalCode:
                if (refferalCode != null) {
                    // The green highlight marks the copy; refferalCodeCopy resets it to white
                    // after 1200 ms.
                    refferalCode.setBackgroundColor(getResources().getColor(R.color.seagreen));
                    refferalCodeCopy(refferalCode);
                }
                break;
            case R.id.birthday:
                birthdayDatePicker.show();
                break;
            case R.id.updateCredentials:
                // Name and birthday are validated before connectivity is checked. An empty pincode
                // skips the server check and saves at once; a non-empty one is saved only after
                // the server accepts it.
                if (ValidateUserDetails.isValidateName(fullName, this)
                        && ValidateUserDetails.isValidBirthday(birthday, this)) {
                    if (NetworkUtilities.isConnectionAvailable(this)) {
                        if (!TextUtils.isEmpty(pincode.getText().toString().trim())) {
                            pinCodeValidation(pincode.getText().toString().trim());
                        } else {
                            updateUser(myPrefs.getProfileIMagePath());
                        }
                    } else {
                        Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * validateProgress stays visible until the call returns either way. A non-2xx code goes to
     * utilHandler.newUser with the API label, and only a 2xx reply reaches validatePin.
     */
    private void pinCodeValidation(final String pinCode) {
        validateProgress.setVisibility(View.VISIBLE);
        Call<ValidatePinCode> validatePinCall = apiInterface.validatePin(pinCode, myPrefs.getAuthToken(),
                Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        validatePinCall.enqueue(new retrofit2.Callback<ValidatePinCode>() {
            @Override
            public void onResponse(Call<ValidatePinCode> call, Response<ValidatePinCode> response) {
                if (response.isSuccessful()) {
                    validateProgress.setVisibility(View.GONE);
                        validatePin(response, pinCode);
                }else {
                    validateProgress.setVisibility(View.GONE);
                    utilHandler.newUser(response.code(),  "Validate Pin API");
                }
            }

            @Override
            public void onFailure(Call<ValidatePinCode> call, Throwable t) {
                validateProgress.setVisibility(View.GONE);
                utilHandler.failedCaseEvent(ProfileActivity.this, "Failed Case", t, "Validate Pin API");
            }
        });
    }

    private void validatePin(Response<ValidatePinCode> response, String pinCode) {
        ValidatePinCode validatePinCode = response.body();
        // An accepted pincode is stored in prefs before updateUser runs. A rejected one only shows
        // a toast, and nothing is sent.
        if (validatePinCode.getObject().isSuccess()) {
            myPrefs.setPincode(pinCode);
            updateUser(myPrefs.getProfileIMagePath());
        } else {
            Toast.makeText(ProfileActivity.this, "Please enter valid pincode", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called for every refresh outcome, success included; it restores the refresh icon and hides
     * the spinner.
     */
    private void apiFailed() {
        refreshProfile.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void responseHandling(HomeBeans homeBeans) {
        // A null object leaves the screen and prefs unchanged. The referral id is handed to
        // utilHandler together with the referral view.
        if (homeBeans.getObject() != null) {
            Logger.LogError("refferalId", homeBeans.getObject().getUserHome().getReferralId());
            utilHandler.handlingReffreal(homeBeans.getObject().getUserHome().getReferralId(), refferalCode);
            String name = homeBeans.getObject().getUserHome().getUserObject().getName();
            String gender = homeBeans.getObject().getUserHome().getUserObject().getGender();
            String date_of_birth = homeBeans.getObject().getUserHome().getUserObject().getDate_of_birth();
            String emailId = homeBeans.getObject().getUserHome().getUserObject().getEmail();
            String image_url = homeBeans.getObject().getUserHome().getUserObject().getImage_url();
            String sequenceId = homeBeans.getObject().getUserHome().getUserObject().getSequenceId();
            setPrefsValue(name, gender, date_of_birth, emailId, image_url, sequenceId);
        }
    }

    /**
     * Writes the refreshed name, gender, email, image URL and sequence id to prefs. Only the name
     * and birthday are put into views here, and gender is read back from prefs to check the
     * matching button.
     */
    private void setPrefsValue(String name, String gender, String date_of_birth, String emailId, String image_url, String sequenceId) {
        myPrefs.setFullName(name);
        fullName.setText(name);
        myPrefs.setGender(gender);
        utilHandler.gettingBirthday(birthday, date_of_birth);
        myPrefs.setEmailId(emailId);
        if (myPrefs.getGender().equals("female")) {
            female.setChecked(true);
            myPrefs.setGender("female");
        } else if (myPrefs.getGender().equals("male")) {
            male.setChecked(true);
            myPrefs.setGender("male");
        }
        myPrefs.setPicAccountUrl(image_url);
        myPrefs.setSequenceId(sequenceId);
    }

    private void apiHitStarts() {
        refreshProfile.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the android.text ClipboardManager, which stores plain text. A Handler created on the
     * main thread resets the background after 1200 ms; the final parameter lets the Runnable reach
     * the view.
     */
    private void refferalCodeCopy(final TextView refferalCode) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(refferalCode.getText());
        Toast.makeText(this, "Referral Code Copied", Toast.LENGTH_SHORT).show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refferalCode.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }, 1200);
    }

    private void pickImageFromGallery() {
        // The capture handler reports a local path on success, and the upload starts from it
        // straight away.
        ankitaImageCaptureHandler.imageFunctionality(new ImageCaptureHandler.ImageCaptureCallback() {
            @Override
            public void onSuccess(String uriPath) {
                callUploadApi(uriPath);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(ProfileActivity.this, "Error while picking image from gallery", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked image returns to pickImageFromGallery's callback only through this forwarding
        // to the capture handler. The null check guards against a result arriving while the
        // handler does not exist yet.
        super.onActivityResult(requestCode, resultCode, data);
        if (ankitaImageCaptureHandler != null) {
            ankitaImageCaptureHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void callUploadApi(final String localPath) {
        progressUpload.setVisibility(View.VISIBLE);
        // The whole file becomes the request body with a multipart/form-data media type, and that
        // body is the only thing uploadImage sends.
        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(localPath));
        Logger.LogError("requestBody", "" + requestBody);
        Call<ImageUploadBeans> response = apiInterface.uploadImage(requestBody);
        response.enqueue(new retrofit2.Callback<ImageUploadBeans>() {
            @Override
            public void onResponse(Call<ImageUploadBeans> call, Response<ImageUploadBeans> response) {
                // On a 2xx reply, both the local path and the returned URL go into prefs, and the
                // avatar shows the local file. The stored profile changes only when the user then
                // saves, because updateUser sends the saved URL as image_url.
                if (response.isSuccessful()) {
                    progressUpload.setVisibility(View.GONE);
                    myPrefs.setProfileIMagePath(localPath);
                    addImages.setImageURI(Uri.parse(localPath));
                    ImageUploadBeans imageUploadBeans = response.body();
                    Logger.LogError("responseUpload", imageUploadBeans.toString());
                    urlImage = imageUploadBeans.getObject();
                    myPrefs.setProfilePic(urlImage);
                    Toast.makeText(ProfileActivity.this, "Image uploaded,please click on save to confirm", Toast.LENGTH_SHORT).show();
                } else {
                    progressUpload.setVisibility(View.GONE);
                    Logger.LogError("DSHDFDH", "" + response.code());
                    Toast.makeText(ProfileActivity.this, R.string.failed_image, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ImageUploadBeans> call, Throwable t) {
                progressUpload.setVisibility(View.GONE);
                Logger.LogError("tfdhdfh", "" + t.getCause());
                Toast.makeText(ProfileActivity.this, R.string.failed_image, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the PermissionHandlerUpdated singleton so that a
        // request made through it receives its answer.
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setImageOverUser(final String urlImage) {
        // Picasso fetches the URL, scales it to 200 by 200 and places it in the avatar. Both
        // outcomes only hide the upload spinner.
        Picasso.with(ProfileActivity.this)
                .load(urlImage)
                .resize(200, 200)
                .into(addImages, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        progressUpload.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        progressUpload.setVisibility(View.GONE);
                    }
                });


    }

    /**
     * Builds {"user":{gender, name, date_of_birth, image_url, location:{pincode, latitude,
     * longitude}}}. Gender and image_url come from prefs; name, birthday and pincode come from the
     * fields.
     */
    private void updateUser(String profileIMagePath) {

        // Touching outside was disabled in initViews, so the dialog blocks the screen until one of
        // the two callbacks dismisses it.
        progressDialog.show();
        JsonObject userValue = new JsonObject();
        JsonObject innerValue = new JsonObject();
        innerValue.addProperty("gender", myPrefs.getGender());
        innerValue.addProperty("name", fullName.getText().toString().trim());
        innerValue.addProperty("date_of_birth", birthday.getText().toString().trim());
        innerValue.addProperty("image_url", myPrefs.getProfilePic());
        JsonObject locationObject = new JsonObject();
        locationObject.addProperty("pincode", pincode.getText().toString().trim());
        locationObject.addProperty("latitude", latitude);
        locationObject.addProperty("longitude", longitude);
        innerValue.add("location", locationObject);
        userValue.add("user", innerValue);
        Logger.LogError("userVAlue", userValue.toString());
        Call<UpdateUserBeans> updatePojo = apiInterface.updateValue(userValue,
                myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        updatePojo.enqueue(new retrofit2.Callback<UpdateUserBeans>() {
            @Override
            public void onResponse(Call<UpdateUserBeans> call, Response<UpdateUserBeans> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    updateUserValues(response);
                } else {
                    progressDialog.dismiss();
                    utilHandler.newUser(response.code(),  "Update Profile API");
                }

            }

            @Override
            public void onFailure(Call<UpdateUserBeans> call, Throwable t) {
                progressDialog.dismiss();
                utilHandler.failedCaseEvent(ProfileActivity.this, "Failed Case", t, "Update Profile API");

            }
        });
    }

    /**
     * setProfileImage reloads the avatar first, whatever the body says. The server's error field
     * is a string compared against "false"; any other value only shows the message.
     */
    private void updateUserValues(Response<UpdateUserBeans> response) {
        setProfileImage();
        UpdateUserBeans updateUserPojo = response.body();
        String message = updateUserPojo.getMessage();
        String error = updateUserPojo.getError();
        UpdateUserTwo updateUserTwo = updateUserPojo.getObject();
        Logger.LogError("Update", message + error + updateUserTwo);
        if (error.equals("false")) {
            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            String userEmail = updateUserTwo.getEmail();
            String userBirthday = updateUserTwo.getDate_of_birth();
            String userName = updateUserTwo.getName();
            String userGender = updateUserTwo.getGender();
            String userNumber = updateUserTwo.getPhonenumber();
            HomeLocation location = updateUserTwo.getLocation();
            String pincode = null;
            // A null, empty or "N/A" pincode is saved as null instead of being kept.
            if (location.getPincode() != null && !location.getPincode().equalsIgnoreCase("N/A") &&
                    !location.getPincode().isEmpty()) {
                pincode = location.getPincode();
            }
            saveAllDetails(userName, userEmail, userNumber, userBirthday, userGender, pincode);
        } else {
            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With storage permission, a local file at the saved path is shown first. Without permission,
     * or when that file is gone, the server URL from prefs is loaded through setImageUrl.
     */
    private void setProfileImage() {
        Logger.LogError("url", urlImage);
        boolean hasStoragePermission;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            hasStoragePermission = true;
        } else {
            hasStoragePermission = false;
        }

        if (hasStoragePermission) {
            Logger.LogError("Hasurl", urlImage);
            File file = new File(myPrefs.getProfileIMagePath());
            if (file.exists()) {
                // The saved path is checked for empty text before it is handed to setImageURI.
                if (myPrefs.getProfileIMagePath() != null && !myPrefs.getProfileIMagePath().equals("")) {
                    addImages.setImageURI(Uri.parse(myPrefs.getProfileIMagePath()));
                }

            } else {
                Logger.LogError("notExists", myPrefs.getProfilePic());
                setImageUrl();
            }
        } else {
            Logger.LogError("notHasPermission", myPrefs.getProfilePic());
            setImageUrl();
        }
    }

    private void setImageUrl() {
        // When no URL is stored, nothing is loaded and the avatar keeps whatever it showed before.
        if (myPrefs.getProfilePic() != null && !myPrefs.getProfilePic().equals("")) {
            setImageOverUser(myPrefs.getProfilePic());
        }
    }

    /**
     * Stores the server's copy of the profile after a save, so the next onCreate fills the fields
     * from these values.
     */
    private void saveAllDetails(String userName, String userEmail, final String userNumber, String userBirthday,
                                String userGender, final String pinCode) {
        //Setting objects
        myPrefs.setFullName(userName);
        myPrefs.setBirthday(userBirthday);
        myPrefs.setGender(userGender);
        myPrefs.setMobileNumber(userNumber);
        myPrefs.setEmailId(userEmail);
        myPrefs.setPincode(pinCode);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void hideCoachMarkScreeen() {
        profileCoachmark.setVisibility(View.GONE);
        // Clearing the flag stops onResume from showing the coach mark again.
        myPrefs.setProfileCoachmarks(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is checked on every resume, so the overlay reappears each time until the user
        // taps it.
        if (myPrefs.getProfileCoachmarks()) {
            /*profile coachmark shown*/
            showCoachMarkScreen();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void showCoachMarkScreen() {
        Logger.LogError("ONCLICKLISTENER", "COACHMARKS");
        profileCoachmark.setVisibility(View.VISIBLE);

        // A tap anywhere on the overlay hides it and clears the flag through hideCoachMarkScreeen.
        profileCoachmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCoachMarkScreeen();
            }
        });
    }

    @Override
    public void onLocationFetchingStart() {

    }

    @Override
    public void onLocationFetched() {
        // This is the only place latitude and longitude are written, so updateUser sends 0 for
        // both until a location arrives here.
        latitude = getCurrentLocation.getLatitude();
        longitude = getCurrentLocation.getLongitude();
    }

    @Override
    public void onLocationFetchingFailed() {

    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
