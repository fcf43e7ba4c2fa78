/*
 * Lets the user describe a problem, optionally upload a screenshot, and hand both to an email app.
 * onClick routes nextButton to sendMailToGmail after a connectivity check and a non-empty check,
 * and routes addPhoto to pickImageFromGallery. The picker reports a file path to callUploadApi,
 * which uploads the file and stores the returned string in urlImage, then previews it through
 * setImageOverUser. urlImage is the state the steps share: the upload writes it, and the email
 * body and contactApiCall read it. onActivityResult and onRequestPermissionsResult must keep
 * forwarding to the image and permission helpers, or a pick never reaches its callback.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.siderdrawer.ContactUsBean;
import com.lorvevex.android.beans.siderdrawer.profilebeans.ImageUploadBeans;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.ImageCaptureHandler;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A side-drawer screen built on LogoutActivity. The views are bound by ButterKnife, and the
 * toolbar is looked up by hand.
 */
public class ContactLorvevex extends LogoutActivity {
    private static final int CROPPED_IMAGE = 1427;
    /* For Image Cropping */
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    /**
     * Side of a square holding the same pixel count as 1024x768: sqrt(786432) is about 886.8,
     * which ceil rounds up to 887.
     */
    int size = (int) Math.ceil(Math.sqrt(MAX_WIDTH * MAX_HEIGHT));
    @Bind(R.id.nextButton)
    LinearLayout nextButton;
    @Bind(R.id.addPhoto)
    LinearLayout addPhoto;
    @Bind(R.id.bugImage)
    ImageView bugImage;
    @Bind(R.id.bugView)
    ImageView bugView;
    @Bind(R.id.descriptionText)
    EditText descriptionText;
    @Bind(R.id.progressUpload)
    ProgressBar progressUpload;
    @Bind(R.id.faqSection)
    Button faqSection;
    /* For Image Pick and Crop */
    String urlImage;
    ImageCaptureHandler imageCaptureHandler;
    /* Setting App bar */
    Toolbar toolbar;


    /* Preference to get Device Id*/
    MyPrefs myPrefs;
    /**
     * Holds the body of the most recent upload; each call to callUploadApi overwrites it.
     */
    RequestBody requestBody;
    ApiInterface apiInterface;
    ProgressDialog progressDialog;
    UtilHandler utilHandler;
    /* Strong reference to the preview target while Picasso loads it */
    Target previewTarget;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us);
        // Must come after setContentView, because the binder looks each id up in the inflated
        // contact_us layout.
        ButterKnife.bind(this);
        // Runs after binding, because initViews and the later handlers rely on the bound fields
        // being set.
        initViews();
    }

    private void initViews() {
        // The toolbar is not a @Bind field, so it is found here and its back arrow simply finishes
        // the activity.
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One Retrofit service is created per activity and reused by both API calls.
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(this);

        /* Initialize preference to get the device id */
        myPrefs = new MyPrefs(this);

        /* Intialice progress dialog */
        progressDialog = new ProgressDialog(this);
        // The dialog is shown and dismissed around the contact API call; tapping outside it does
        // not cancel it.
        progressDialog.setMessage("Sending the details...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The handler is given the activity so it can start the pick flow; its results come back
        // through onActivityResult below.
        imageCaptureHandler = new ImageCaptureHandler(this);
    }

    @OnClick({R.id.faqSection, R.id.nextButton, R.id.addPhoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.faqSection:
                Intent faqSectionIntent = new Intent(this, FaqActivity.class);
                startActivity(faqSectionIntent);
                break;
            case R.id.nextButton:
                // Sending is blocked without a connection, because the email body may carry the
                // uploaded screenshot link.
                if (NetworkUtilities.isConnectionAvailable(this)) {

                    // The text is not trimmed, so a description of only spaces counts as non-empty
                    // and is sent.
                    if (!descriptionText.getText().toString().isEmpty()) {
                        sendMailToGmail(descriptionText.getText().toString());
                    } else {
                        Toast.makeText(this, "Please describe your problem", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.addPhoto:
                // The photo is uploaded as soon as it is picked, so connectivity is checked before
                // the picker opens.
                if (NetworkUtilities.isConnectionAvailable(this)) {
                    pickImageFromGallery();
                } else {
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void sendMailToGmail(String descriptiveText) {
        // setType on the next line clears the mailto data, so matching apps are found by the
        // message/rfc822 MIME type alone.
        final Intent email = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_SUBJECT, Config.CONTACT_SUBJECT);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"help@support.example"});
        // setFlags replaces every flag set earlier on this intent rather than adding to them.
        email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // urlImage is non-null only after an upload has succeeded, and only then does the body get
        // a ScreenShot line, e.g. "Issue- crash\n\nScreenShot-<url>\n\nReferral-Code- ...".
        if (urlImage != null) {
            email.putExtra(android.content.Intent.EXTRA_TEXT, "Issue- " + descriptiveText + "\n\n" + "ScreenShot-" + urlImage + "\n\n" + "Referral-Code- " + myPrefs.getRefferalId() + "\n\n" +
                    "App Version- 1.2.4" + "\n\n" + "Model- " + Build.MODEL + "\n\n" + "Android Version- " + Build.VERSION.SDK_INT);
        } else {
            email.putExtra(android.content.Intent.EXTRA_TEXT, "Issue- " + descriptiveText + "\n\n" + "Referral-Code- " + myPrefs.getRefferalId() + "\n\n" +
                    "App Version- 1.2.4" + "\n\n" + "Model- " + Build.MODEL + "\n\n" + "Android Version- " + Build.VERSION.SDK_INT);
        }

        final PackageManager pm = getPackageManager();
        // Lists every activity able to handle the intent, so the Gmail app can be chosen
        // explicitly from among them.
        final List<ResolveInfo> matches = pm.queryIntentActivities(email, 0);
        ResolveInfo best = null;
        // Later matches overwrite earlier ones, so if several activities qualify, the last one in
        // the list wins.
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        // With no Gmail match the intent stays implicit, and the system picks or offers an email
        // app.
        if (best != null)
            email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        try {
            startActivity(email);
            // The description is cleared only if startActivity did not throw, so the text survives
            // when no mail app exists.
            descriptionText.setText("");

        } catch (final ActivityNotFoundException e) {
            // Thrown when nothing at all handles the intent.
            Toast.makeText(getApplicationContext(), "No email client installed.", Toast.LENGTH_LONG).show();
        }
    }

    private void pickImageFromGallery() {
        // The pick runs asynchronously; the path arrives in onSuccess and goes straight to the
        // upload.
        imageCaptureHandler.imageFunctionality(new ImageCaptureHandler.ImageCaptureCallback() {
            @Override
            public void onSuccess(String path) {
                callUploadApi(path);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(ContactLorvevex.this, R.string.errorWhilePicking, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, and the result is then passed to the capture handler so it can finish
        // a pending pick or crop.
        super.onActivityResult(requestCode, resultCode, data);
        if (imageCaptureHandler != null)
            imageCaptureHandler.onActivityResult(requestCode, resultCode, data);
    }

    private void callUploadApi(String myImagePath) {
        // The spinner is shown before the request, and each callback branch below hides it again.
        progressUpload.setVisibility(View.VISIBLE);
        // The whole file becomes a single raw body labelled multipart/form-data, not a named
        // multipart part.
        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(myImagePath));
        Logger.LogError("requestBody", "" + requestBody);
        Call<ImageUploadBeans> response = apiInterface.uploadImage(requestBody);
        // enqueue runs the request off the main thread; Retrofit on Android delivers these
        // callbacks on the main thread, which is why they can touch views directly.
        response.enqueue(new Callback<ImageUploadBeans>() {
            @Override
            public void onResponse(Call<ImageUploadBeans> call, Response<ImageUploadBeans> response) {
                // isSuccessful means an HTTP status from 200 to 299.
                if (response.isSuccessful()) {
                    progressUpload.setVisibility(View.GONE);
                    // The bugImage placeholder is hidden once an upload succeeds, and the bugView
                    // preview takes its place.
                    bugImage.setVisibility(View.GONE);
                    ImageUploadBeans imageUploadBeans = response.body();
                    Logger.LogError("responseUpload", imageUploadBeans.toString());
                    imageUploadBeans.getMessage();
                    // This string is what later appears after "ScreenShot-" in the email and as
                    // image_url in contactApiCall.
                    urlImage = imageUploadBeans.getObject();

                    Logger.LogError("HEYYYYY", urlImage);
                    setImageOverUser(urlImage);
                } else {
                    progressUpload.setVisibility(View.GONE);
                    int statusCode = response.code();
                    // Non-2xx responses pass their status code and an API label to the shared
                    // handler before the error toast.
                    utilHandler.newUser(statusCode, "Image Upload API");
                    Toast.makeText(ContactLorvevex.this, R.string.errorWhilePicking, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ImageUploadBeans> call, Throwable t) {
                progressUpload.setVisibility(View.GONE);
                Toast.makeText(ContactLorvevex.this, R.string.errorWhilePicking, Toast.LENGTH_SHORT).show();
                // Network-level failures, such as no response at all, end up here rather than in
                // onResponse.
                utilHandler.failedCaseEvent(ContactLorvevex.this, "Failed Case", t, "Image Upload API");

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the shared PermissionHandlerUpdated instance, which tracks the
        // permission requests.
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setImageOverUser(String urlImage) {
        // resize(100, 100) with onlyScaleDown shrinks larger images to fit 100x100 and leaves
        // smaller ones at their own size.
        Picasso.with(this)
                .load(urlImage)
                .resize(100, 100)
                .onlyScaleDown()
                .into(previewTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The spinner was already hidden after the upload; hiding it again here
                        // has no further effect.
                        progressUpload.setVisibility(View.GONE);
                        bugView.setImageBitmap(bitmap);
                        Toast.makeText(ContactLorvevex.this, "Screenshot added Successfully", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // A failed preview leaves urlImage set, so the uploaded link still goes
                        // into the email.
                        Toast.makeText(ContactLorvevex.this, R.string.errorWhilePicking, Toast.LENGTH_SHORT).show();
                        progressUpload.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
    }

    private void contactApiCall() {
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        // The description is trimmed here, unlike in the email path. If no upload succeeded,
        // image_url is null, and Gson stores it as a JSON null.
        jsonObject.addProperty("description", descriptionText.getText().toString().trim());
        jsonObject.addProperty("image_url", urlImage);
        // Besides the JSON body, the request carries the stored auth token, the platform constant
        // and the device id.
        Call<ContactUsBean> contactLorvevexCall = apiInterface.contactUs(jsonObject, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        contactLorvevexCall.enqueue(new Callback<ContactUsBean>() {
            @Override
            public void onResponse(Call<ContactUsBean> call, Response<ContactUsBean> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    // The server's message is shown before finish closes the screen.
                    contactResponse(response);
                    finish();
                } else {
                    progressDialog.dismiss();
                    // On an error status the screen stays open, so the user keeps the typed text.
                    utilHandler.newUser(response.code(), "Contact Us API");
                }
            }

            @Override
            public void onFailure(Call<ContactUsBean> call, Throwable t) {
                utilHandler.failedCaseEvent(ContactLorvevex.this, "Failed Case", t, "Contact Us API");
                progressDialog.dismiss();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    private void contactResponse(Response<ContactUsBean> response) {
        ContactUsBean contactUsBean = response.body();
        // Assumes a successful response always has a body.
        Toast.makeText(this, contactUsBean.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
