/*
 * Launch screen that turns on Crashlytics crash reporting and records the file path of an image
 * shared into the app. After one second it moves to the next screen based on saved flags: the
 * drawer if logged in, with the image path attached; signup if referral verification is done;
 * otherwise the carousel. gettingIntentFromOtherApp runs in onCreate before initViews schedules
 * the redirect, so imagePath is already set when the delayed task reads it.
 */
package com.lorvevex.android.controllers.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.lorvevex.android.R;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.network.gcm.GcmHandlerActivity;

import io.fabric.sdk.android.Fabric;

public class SplashActivity extends GcmHandlerActivity {

    Intent intent;
    MyPrefs myPrefs;
    private Context mContext;

    /**
     * Stays null unless an image arrived through ACTION_SEND; it is passed to the drawer as the
     * "imageSharePath" extra.
     */
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Builds a Crashlytics kit with its core reporting turned on; Fabric.with must run before
        // Crashlytics can record anything.
        Crashlytics crashlyticsKit = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder()
                        .disabled(false)
                        .build())
                .build();
        Fabric.with(this, crashlyticsKit);
        setContentView(R.layout.top_activity);
        gettingIntentFromOtherApp();
        ButterKnife.bind(this);
        initViews();
    }

    /*Getting Intent shared from another app*/
    private void gettingIntentFromOtherApp() {

        Intent myIntent = getIntent();
        Log.e("Intent", "myIntent" + myIntent);
        myIntent.getBooleanExtra("fromLorveVex", false);
        String action = myIntent.getAction();
        String type = myIntent.getType();
        // A launcher start carries ACTION_MAIN and does nothing here. Only a send whose MIME type
        // begins with "image/" is handled, so "image/jpeg" qualifies and "text/plain" does not.
        if (action != null) {
            if (action.equals(Intent.ACTION_SEND)) {
                if (type.startsWith("image/")) {
                    handleSendImage(myIntent); // Handle single image being sent
                }
            } else if (action.equals(Intent.ACTION_MAIN)) {

            }
        }

    }

    /*Getting path of the shared image*/
    private void handleSendImage(Intent intent) {
        // Reads EXTRA_STREAM from the activity's intent, which is the same intent passed in as the
        // parameter.
        Uri imageUri = (Uri) getIntent().getExtras().get(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            imagePath = getRealPathFromURI(imageUri);
            Log.e("ImageSharePath", "" + imagePath);
        }
    }

    private String getRealPathFromURI(Uri contentURI) {
        // Asks the content resolver for the row behind the URI so the file path can be read from
        // the media store's DATA column.
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
           return contentURI.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // A missing DATA column or an empty result falls back to the URI path in the same
                // way.
                if (idx < 0 || !cursor.moveToFirst()) {
                    return contentURI.getPath();
                }
                return cursor.getString(idx);
            } finally {
                // The finally block closes the cursor on every return inside the try.
                cursor.close();
            }
        }
    }

    private void initViews() {
        myPrefs = new MyPrefs(mContext);

        // Created on the main thread, so the delayed task runs on it and can start activities.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myPrefs.isLogin()) {
                    intent = new Intent(mContext, DrawerActivity.class);
                    intent.putExtra("imageSharePath",imagePath);
                    startActivity(intent);
                    // Each branch finishes the splash so back from the next screen does not return
                    // here.
                    finish();
                } else {
                    // Users who are not logged in but have passed referral verification go to
                    // signup; everyone else goes to the carousel.
                    if (myPrefs.isVerificationDone()) {
                        intent = new Intent(mContext, SignupActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        intent = new Intent(mContext, CarouselActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, 1000);
    }
}
