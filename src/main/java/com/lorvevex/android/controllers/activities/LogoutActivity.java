package com.lorvevex.android.controllers.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the app's screens. On a 401 reply ErrorHandler clears the login, broadcasts
 * "com.package.ACTION_LOGOUT" and opens SplashActivity; every open screen built on this class
 * hears the broadcast and finishes, so none of them stays behind the splash screen.
 */
public class LogoutActivity extends AppCompatActivity {

    public static final String ACTION_LOGOUT = "com.package.ACTION_LOGOUT";

    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter(ACTION_LOGOUT);
        // From API 33 a receiver registered at run time must say whether other apps may reach it;
        // the logout broadcast comes only from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(logoutReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(logoutReceiver, intentFilter);
        }
    }

    /**
     * Opens the given screen when the view is clicked: the rows of the hub screens (HelpActivity,
     * AccountSettings) each open one screen.
     */
    protected void opensOnClick(int viewId, final Class<?> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LogoutActivity.this, screen));
            }
        });
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }
}
