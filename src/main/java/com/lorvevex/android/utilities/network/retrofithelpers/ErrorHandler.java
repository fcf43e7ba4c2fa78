/*
 * Turns a failed request's status code into user feedback. It first hides the chat screen's
 * server-failure text if that view exists, then records a custom event with the code and API name,
 * then picks one reaction by code: a toast, a log line, or for 401 a sign-out. Sign-out only runs
 * while preferences say the user is logged in; it clears the stored session fields, broadcasts a
 * logout action and opens SplashActivity.
 */
package com.lorvevex.android.utilities.network.retrofithelpers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvevex.android.R;
import com.lorvevex.android.chatcontents.ChatFragment;
import com.lorvevex.android.controllers.activities.SplashActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.network.fabric.Events;

public class ErrorHandler {

    /**
     * The same context supplies string resources, shows the toasts, sends the broadcast and starts
     * SplashActivity, so it must still be usable whenever responseOnError runs.
     */
    Context context;
    MyPrefs myPrefs;

    public ErrorHandler(Context context) {
        this.context = context;
        myPrefs = new MyPrefs(context);
    }

    /*
     * responseOnError
     * @param statusCode
     * @param apiName
     * Reports the error event and reacts to the HTTP status code.
     */
    public void responseOnError(int statusCode, String apiName) {

        setProgressBar();
        // The code and API name are joined with no separator, so 404 with "login" is sent as
        // "404login".
        Events.sendCustomEventOnFabric("Error Toast", "Reason", statusCode + apiName);
        // Any code not listed here, including other 4xx and 5xx values, reaches default and is
        // only logged.
        switch (statusCode) {
            case 400:
                Toast.makeText(context, context.getResources().getString(R.string.bad_request), Toast.LENGTH_SHORT).show();
                break;
            // 401 is the only code that changes stored state; every other branch only shows or
            // logs.
            case 401:
                logoutProcess();
                break;
            case 403:
                Toast.makeText(context, context.getResources().getString(R.string.not_authorized), Toast.LENGTH_SHORT).show();
                Logger.LogError("STATUSCODE", "403");
                break;
            case 404:
                Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Logger.LogError("STATUSCODE", "404");
                break;
            case 408:
                Toast.makeText(context, context.getResources().getString(R.string.toast_response_timeout), Toast.LENGTH_SHORT).show();
                break;
            // 404, 500 and 502 all show the same server_problem message, so the user cannot tell
            // them apart.
            case 500:
                Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                break;
            case 502:
                Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                break;
            // 503 and 600 write a log line but show nothing to the user.
            case 503:
                Logger.LogError("STATUSCODE", "503");
                break;
            case 600:
                Logger.LogError("STATUSCODE", "600");
                break;
            case 601:
                Toast.makeText(context, context.getResources().getString(R.string.toast_connection_failed), Toast.LENGTH_SHORT).show();
                break;

            default:
                Logger.LogError("default", "reason");
                setProgressBar();
                break;
        }
    }


    private void logoutProcess() {
        // The guard means only the first 401 while logged in clears the session and redirects;
        // later 401s do nothing until the login flag is set true again.
        if (myPrefs.isLogin()) {
            myPrefs.setIsLogin(false);
            myPrefs.setProfilePic("");
            myPrefs.setUserAmount(0.0F);
            myPrefs.setProfileIMagePath("");
            myPrefs.setConnected(false);
            myPrefs.setVerificationDone(false);

            // The broadcast carries only an action string, so any receiver registered for that
            // action gets it and can react to the logout.
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("com.package.ACTION_LOGOUT");
            context.sendBroadcast(broadcastIntent);

            Toast.makeText(context, context.getResources().getString(R.string.unauthorized_user), Toast.LENGTH_LONG).show();
            Intent welcomeIntent = new Intent(context, SplashActivity.class);
            context.startActivity(welcomeIntent);
        }
    }

    /**
     * ChatFragment.serverFailTextVw is a static field, and the null check covers the case where no
     * chat screen has set it.
     */
    private void setProgressBar() {
        if(ChatFragment.serverFailTextVw!=null) {
            ChatFragment.serverFailTextVw.setVisibility(View.GONE);
        }
    }
}
