/*
 * Turns a status code into user feedback. Every call first hides the chat screen's server-failure
 * text and sends an analytics event carrying the code, then shows a toast chosen by the code. A
 * 401 while logged in clears the stored login flags, broadcasts a logout action and opens
 * SplashActivity. Codes 600 and 601 map to host and connection failure messages, and any unlisted
 * code shows nothing.
 */
package com.lorvevex.android.utilities.helpers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvevex.android.R;
import com.lorvevex.android.chatcontents.ChatFragment;
import com.lorvevex.android.controllers.activities.SplashActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.network.fabric.Events;

public class ErrorHandler {
    /**
     * Used for resources, toasts, the logout broadcast and starting SplashActivity.
     */
    Context context;
    MyPrefs myPrefs;

    public ErrorHandler(Context context) {
        this.context = context;
        // Built once per handler and used only by the 401 branch.
        myPrefs = new MyPrefs(this.context);
    }

    //Shows a message for the given status code; a 401 logs the user out.
    public void responseOnError(int statusCode) {
        setProgressBar();
        // The code is sent as text, so 401 is logged with the value "401".
        Events.sendCustomEventOnFabric("Error Toast","Reason",""+statusCode);
        switch (statusCode) {
            case 400:
                Toast.makeText(context, context.getResources().getString(R.string.an_error_occured), Toast.LENGTH_SHORT).show();
                break;
            case 401:
                // Only a logged-in user is logged out. A 401 that arrives after logout shows no
                // toast and sends no second broadcast.
                if (myPrefs.isLogin()) {
                    myPrefs.setIsLogin(false);
                    myPrefs.setProfilePic("");
                    myPrefs.setConnected(false);
                    myPrefs.setVerificationDone(false);
                    Intent mIntent = new Intent();
                    // Receivers registered for this action string are told of the logout.
                    mIntent.setAction("com.package.ACTION_LOGOUT");
                    context.sendBroadcast(mIntent);
                    Toast.makeText(context, context.getResources().getString(R.string.unauthorized_user), Toast.LENGTH_LONG).show();
                    Intent welcomeIntent = new Intent(context, SplashActivity.class);
                    context.startActivity(welcomeIntent);
                }
                break;
            case 403:
                Toast.makeText(context, context.getResources().getString(R.string.token_expired), Toast.LENGTH_LONG).show();
                break;
            // 404 and 503 show the same message.
            case 404:
                Toast.makeText(context, context.getResources().getString(R.string.server_unable_to_process), Toast.LENGTH_SHORT).show();
                break;
            case 408:
                Toast.makeText(context, context.getResources().getString(R.string.toast_response_timeout), Toast.LENGTH_SHORT).show();
                break;
            case 500:
                Toast.makeText(context, context.getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
                break;
            case 503:
                Toast.makeText(context, context.getResources().getString(R.string.server_unable_to_process), Toast.LENGTH_SHORT).show();
                break;
            case 600:
                Toast.makeText(context, context.getResources().getString(R.string.toast_host_error), Toast.LENGTH_SHORT).show();
                break;
            case 601:
                Toast.makeText(context, context.getResources().getString(R.string.toast_connection_failed), Toast.LENGTH_SHORT).show();
                break;
            // Unlisted codes, such as 502, get no toast. The failure text is hidden again, which
            // the first call already did.
            default:
                setProgressBar();
                break;
        }
    }


    //Hides the server failure notice shown on the chat screen.
    private void setProgressBar() {
        // The field is static on ChatFragment, and the null check lets this run when that view has
        // not been set.
        if (ChatFragment.serverFailTextVw != null)
            ChatFragment.serverFailTextVw.setVisibility(View.GONE);
    }

}
