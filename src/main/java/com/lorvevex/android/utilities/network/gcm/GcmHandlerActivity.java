package com.lorvevex.android.utilities.network.gcm;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of SplashActivity, the screen where the app would register for push messages. No push
 * service is available here and ApiInterface has no call that takes a push token, so this class
 * registers nothing; it gives SplashActivity its AppCompat base.
 */
public class GcmHandlerActivity extends AppCompatActivity {
}
