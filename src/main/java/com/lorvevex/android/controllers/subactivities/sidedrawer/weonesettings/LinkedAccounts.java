/*
 * Screen that lets the user link or unlink a Facebook account through a single switch, keeping the
 * linked state in MyPrefs. onCreate sets up the SDK, binds views, creates the preference and
 * network helpers, and registers a login callback that writes the outcome to both the stored flag
 * and the switch. A tap on the switch goes through onClick to loginAccount, which checks
 * connectivity and opens a confirmation dialog for login or logout depending on the stored flag.
 * The login result arrives in onActivityResult and is handed to the callback manager, which then
 * runs the registered callback.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LinkedAccounts extends LogoutActivity implements View.OnClickListener {
    Toolbar toolbar;
    @Bind(R.id.facebookLink) LinearLayout facebookLink;
    @Bind(R.id.facebookLoginSwitch) SwitchCompat facebookLoginSwitch;

    @Bind(R.id.login_button)
    LoginButton loginButton;

    private static final int RC_REQUEST_AUTH = 101;
    GoogleApiClient mGoogleApiClient;
    GoogleSignInOptions gso;
    AlertDialog alert;
    MyPrefs myPrefs;
    UtilHandler utilHandler;
    ApiInterface apiInterface;
    /**
     * Receives activity results in onActivityResult and dispatches them to the Facebook callback
     * registered in onCreate, so it must exist before any login starts.
     */
    CallbackManager callbackManager;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The LoginButton in the layout needs the SDK set up before it is inflated.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.linked_accounts);
        ButterKnife.bind(this);
        // initViews must run before the rest of this method, because the state check at its end
        // reads myPrefs, which initViews creates.
        toolBarInit();
        initViews();

        callbackManager = CallbackManager.Factory.create();
        List<String> permissionNeeds = new ArrayList<>();
        permissionNeeds.add("publish_actions");
        // Requests publish permission rather than read permission, matching the permission list
        // used when the dialog starts login.
        loginButton.setPublishPermissions(permissionNeeds);
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                Logger.LogDebug("Fb", "LoginButton FacebookCallback onSuccess");
                // A success without an access token changes neither the stored flag nor the
                // switch.
                if (loginResult.getAccessToken() != null) {
                    Logger.LogDebug("Fb", "Access Token:: " + loginResult.getAccessToken());
                    Toast.makeText(LinkedAccounts.this, "Logged in to facebook successfully", Toast.LENGTH_SHORT).show();
                    myPrefs.setFacebookLogin(true);
                    facebookLoginSwitch.setChecked(true);
                }
            }

            @Override
            public void onCancel() {
                Logger.LogDebug("Fb", "LoginButton FacebookCallback onCancel");
                // Cancel and error both mark the account as unlinked, so the switch stays
                // consistent with the stored flag.
                myPrefs.setFacebookLogin(false);
                facebookLoginSwitch.setChecked(false);
            }

            @Override
            public void onError(FacebookException exception) {
                Logger.LogDebug("Fb", "LoginButton FacebookCallback onError:: " + exception.getMessage());
                Logger.LogDebug("Fb", "Exception:: " + exception.getStackTrace());
                myPrefs.setFacebookLogin(false);
                facebookLoginSwitch.setChecked(false);

            }
        });
        Logger.LogInfo("initial","condition");
            // The switch's initial position comes only from the stored flag.
            if (myPrefs.isFacebookLogin()) {
                facebookLoginSwitch.setChecked(true);
            } else {
                facebookLoginSwitch.setChecked(false);
            }
        }

    private void toolBarInit() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        // The toolbar's back arrow closes the screen, the same as the back key.
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        myPrefs = new MyPrefs(this);
        utilHandler = new UtilHandler(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        facebookLoginSwitch.setOnClickListener(this);
    }

    /**
     * Facebook Login...
     */
    @OnClick({R.id.facebookLink, R.id.facebookLoginSwitch})
    @Override
    public void onClick(View v) {
        // By the time this runs the switch has already toggled itself, so it shows the requested
        // state. Only the switch starts the login flow; a tap on the facebookLink row falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.facebookLoginSwitch:
                loginAccount(facebookLoginSwitch);
                break;
            default:
                break;
        }
    }
    /**
     * Builds a non-cancelable confirmation dialog for the action named by logout, which is
     * expected to be login or logout. Because back and outside taps cannot dismiss it, Cancel is
     * the only way to leave without acting, and it puts the switch back to the stored state. OK
     * with logout signs out of the SDK and clears the flag. OK with login starts the
     * publish-permission login and leaves the flag to the registered callback.
     */
    private void alertDialogLoginFacebook(final SwitchCompat facebookLoginSwitch,final String logout) {
        AlertDialog.Builder alertbuilder = new AlertDialog.Builder(this,R.style.LorveVexDialogTheme);
        alertbuilder.setTitle(" ");
        alertbuilder.setMessage(textLoginLogout(logout));
        alertbuilder.setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Restore the switch to the current login state
                        facebookLoginSwitch.setChecked(myPrefs.isFacebookLogin());
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        if (logout.equalsIgnoreCase("logout")) {
                            LoginManager.getInstance().logOut();
                            myPrefs.setFacebookLogin(false);
                            facebookLoginSwitch.setChecked(false);
                        }else if (logout.equalsIgnoreCase("login")) {
                            // Starts the Facebook login flow. The result comes back through
                            // onActivityResult to the callback registered in onCreate.
                            // What the LoginButton's click does, called directly: SDK 4.8.0's click
                            // needs a fragment set on the button and this screen has none.
                            LoginManager.getInstance().logInWithPublishPermissions(LinkedAccounts.this, Collections.singletonList("publish_actions"));
                            dialog.dismiss();
                        }
                    }
                });
        alert = alertbuilder.create();
        alert.show();
    }

    /**
     * Maps the action to the dialog message, compared case-insensitively; any value other than
     * login or logout yields null.
     */
    private String textLoginLogout(String logout) {
        String text = null;
        if (logout.equalsIgnoreCase("login")) {
            text = "Please login to facebook for performing activities on LorveVex";
        } else if (logout.equalsIgnoreCase("logout")) {
            text = "Are you sure you want to logout";
        }
        return text;
    }


    /**
     * Chooses the dialog from the stored flag, not from the switch: when linked, the action is
     * logout, otherwise login. Offline, only a toast is shown.
     */
    private void loginAccount(final SwitchCompat facebookLoginSwitch) {
        if (NetworkUtilities.isConnectionAvailable(this)) {
            if (myPrefs.isFacebookLogin()){
                alertDialogLoginFacebook(facebookLoginSwitch,"logout");
            }
            else {
                alertDialogLoginFacebook(facebookLoginSwitch,"login");
            }

        } else {
            Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the login started from the dialog would never reach the
        // registered callback, so neither the flag nor the switch would update.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
