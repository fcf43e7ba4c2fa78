/*
 * Shows three privacy switches (last seen, profile visibility, read receipts) seeded from MyPrefs,
 * and turns each toggle into a stored pref plus a Retrofit request that carries the whole settings
 * object. onCreate binds the views, and initViews then builds the prefs and API client and
 * restores the switch states. Only after that does it attach this activity as the shared check
 * listener. A successful server reply writes the server's four values back into MyPrefs, toggles
 * made while offline are undone, and the blocked-contacts row opens BlockedActivity.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.siderdrawer.settingbeans.SettingCheck;
import com.lorvevex.android.beans.siderdrawer.settingbeans.SettingInner;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.controllers.subactivities.BlockedActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.ConnectionCheck;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * The activity itself is the one listener for all three switches, and onCheckedChanged tells them
 * apart by view id.
 */
public class ChatSettings extends LogoutActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that and after
     * unbind.
     */
    @Bind(R.id.lastSeen)
    SwitchCompat lastSeen;
    @Bind(R.id.showProfile)
    SwitchCompat showProfile;
    @Bind(R.id.readSwitch)
    SwitchCompat readSwitch;
    @Bind(R.id.blockedContacts)
    LinearLayout blockedContacts;
    Toolbar toolbar;
    private Context mContext;
    /**
     * Created in initViews, it holds the local copy of the switch states and supplies the auth
     * token for requests.
     */
    MyPrefs myPrefs;

    ApiInterface apiInterface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_setting);
        // Binding has to come before initViews, which dereferences the switch fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolBarInit();
        myPrefs = new MyPrefs(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_1);
        // States are restored before any listener is attached, so these setChecked calls reach no
        // onCheckedChanged and send no request.
        settingCheckedStatus();
        showProfile.setOnCheckedChangeListener(this);
        readSwitch.setOnCheckedChangeListener(this);
        lastSeen.setOnCheckedChangeListener(this);
    }

    private void settingCheckedStatus() {
        lastSeen.setChecked(myPrefs.isLastSeenCheck());
        showProfile.setChecked(myPrefs.isShowProfile());
        readSwitch.setChecked(myPrefs.isReadRecipient());
    }


    /**
     * The toolbar's back arrow simply finishes the activity.
     */
    private void toolBarInit() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.blockedContacts)
    public void onClick(View view) {
        // Only the blocked-contacts row is wired to this handler.
        switch (view.getId()) {
            case R.id.blockedContacts:
                Intent blockedIntent = new Intent(this, BlockedActivity.class);
                startActivity(blockedIntent);
                break;
        }
    }

    /**
     * Each toggle stores the new value in prefs and then sends all four flags. When offline,
     * nothing is stored or sent; the switch is set back to the stored value and a toast is shown.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.lastSeen:
                if (ConnectionCheck.isConnectionAvailable(this)) {
                    // isChecked already holds the new state here. The pref is written before
                    // settingsCall because settingsCall reads every flag from MyPrefs, not from
                    // the switches.
                    if (lastSeen.isChecked()) {
                        lastSeen.setChecked(true);
                        myPrefs.setLastSeenCheck(true);
                        settingsCall();
                    } else {
                        lastSeen.setChecked(false);
                        myPrefs.setLastSeenCheck(false);
                        settingsCall();
                    }
                } else {
                    // Detaching the listener keeps the revert from re-entering this method;
                    // otherwise the changed state would come back through the offline branch and
                    // show a second toast.
                    lastSeen.setOnCheckedChangeListener(null);
                    lastSeen.setChecked(myPrefs.isLastSeenCheck());
                    lastSeen.setOnCheckedChangeListener(this);
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.showProfile:
                if (ConnectionCheck.isConnectionAvailable(this)) {
                    if (showProfile.isChecked()) {
                        showProfile.setChecked(true);
                        myPrefs.setShowProfile(true);
                        settingsCall();
                    } else {
                        showProfile.setChecked(false);
                        myPrefs.setShowProfile(false);
                        settingsCall();
                    }
                } else {
                    showProfile.setOnCheckedChangeListener(null);
                    showProfile.setChecked(myPrefs.isShowProfile());
                    showProfile.setOnCheckedChangeListener(this);
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.readSwitch:
                if (ConnectionCheck.isConnectionAvailable(this)) {
                    if (readSwitch.isChecked()) {
                        readSwitch.setChecked(true);
                        myPrefs.setReadRecipient(true);
                        settingsCall();
                    } else {
                        readSwitch.setChecked(false);
                        myPrefs.setReadRecipient(false);
                        settingsCall();
                    }
                } else {
                    readSwitch.setOnCheckedChangeListener(null);
                    readSwitch.setChecked(myPrefs.isReadRecipient());
                    readSwitch.setOnCheckedChangeListener(this);
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Wraps four booleans read from MyPrefs under settingObject. They include the notification
     * flag, which this screen never changes, so the server receives its current stored value
     * unchanged. For example, turning last seen off with the others on sends last_seen_status
     * false and the other three true.
     */
    private void settingsCall() {
        JsonObject userJson = new JsonObject();
        JsonObject metaJson = new JsonObject();
        // The four booleans are concatenated with no separators, in the order last seen, notify,
        // profile, read.
        Logger.LogError("Kiro", "" + myPrefs.isLastSeenCheck() + myPrefs.isNotifyCheck() + myPrefs.isShowProfile() + myPrefs.isReadRecipient());
        metaJson.addProperty("notification_status", myPrefs.isNotifyCheck());
        metaJson.addProperty("last_seen_status", myPrefs.isLastSeenCheck());
        metaJson.addProperty("view_profile_status", myPrefs.isShowProfile());
        metaJson.addProperty("read_recepit_status", myPrefs.isReadRecipient());

        userJson.add("settingObject", metaJson);
        // The auth token from MyPrefs goes with the body, the request runs asynchronously, and the
        // callback decides what is stored.
        Call<SettingCheck> settingCheckCall = apiInterface.settingCall(userJson, myPrefs.getAuthToken());
        settingCheckCall.enqueue(new Callback<SettingCheck>() {
            @Override
            public void onResponse(Response<SettingCheck> response, Retrofit retrofitClient) {
                // Unsuccessful HTTP replies are dropped without a message; only onFailure, for
                // calls that produced no response, shows a toast.
                if (response.isSuccess()) {
                    getSettingCallBack(response);
                    Logger.LogError("Successs", "My");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(ChatSettings.this, "Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * When the body's error flag is false, the server's values replace all four prefs. The
     * switches are not touched here, so they show the new values only when settingCheckedStatus
     * runs again on a later onCreate.
     */
    private void getSettingCallBack(Response<SettingCheck> response) {
        SettingCheck settingCheck = response.body();
        if (!settingCheck.isError()) {
            SettingInner settingInner = settingCheck.getObject();
            boolean lastSeen = settingInner.isLast_seen_status();
            boolean showProfile = settingInner.isView_profile_status();
            boolean notifcationShow = settingInner.isNotification_status();
            boolean readRecepit = settingInner.isRead_recepit_status();

            myPrefs.setLastSeenCheck(lastSeen);
            myPrefs.setShowProfile(showProfile);
            myPrefs.setNotifyCheck(notifcationShow);
            myPrefs.setReadRecipient(readRecepit);

            Logger.LogError("Mira Settings  ", lastSeen + "lastSeen   " + showProfile + "showProfile   " + notifcationShow + "notifcationShow" + "  readRecepit   " + readRecepit);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
