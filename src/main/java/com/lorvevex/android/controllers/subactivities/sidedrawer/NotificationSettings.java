/*
 * Shows one switch that mirrors the notification flag in MyPrefs and pushes changes to the server.
 * Each toggle made while online first writes the new flag to MyPrefs, then sends all four privacy
 * and notification flags from MyPrefs in one request. A successful reply without an error
 * overwrites all four flags with the server's values. Offline, the switch is put back to the
 * stored value and nothing is saved. The listener is attached only after the initial state is set,
 * so loading the stored value sends no request.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.siderdrawer.settingbeans.SettingCheck;
import com.lorvevex.android.beans.siderdrawer.settingbeans.SettingInner;
import com.lorvevex.android.controllers.activities.LogoutActivity;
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
 * The type Notification settings.
 */
public class NotificationSettings extends LogoutActivity implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.notifySwitch)
    SwitchCompat notifySwitch;
    MyPrefs myPrefs;
    Toolbar toolbar;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_settings);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Init views.
     */
    private void initViews() {
        toolBarInit();
        myPrefs = new MyPrefs(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_1);
        settingCheckedStatus();
        notifySwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Tool bar init.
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

    /**
     * Setting checked status.
     */
    private void settingCheckedStatus() {
        notifySwitch.setChecked(myPrefs.isNotifyCheck());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.notifySwitch:
                if (ConnectionCheck.isConnectionAvailable(this)) {
                    // Calling setChecked with the state the switch already has does not fire the
                    // listener again, since CompoundButton notifies only on an actual change.
                    if (notifySwitch.isChecked()) {
                        notifySwitch.setChecked(true);
                        myPrefs.setNotifyCheck(true);
                        settingsCall();
                    } else {
                        notifySwitch.setChecked(false);
                        myPrefs.setNotifyCheck(false);
                        settingsCall();
                    }
                } else {
                    // The listener is detached while the switch is reset, so the reset does not
                    // re-enter this method; for example, turning the switch on while offline
                    // reverts it to the stored false and shows only the toast.
                    notifySwitch.setOnCheckedChangeListener(null);
                    settingCheckedStatus();
                    notifySwitch.setOnCheckedChangeListener(this);
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Sends all privacy and notification settings stored in the preferences to the server.
     */
    private void settingsCall() {
        JsonObject userJson = new JsonObject();
        JsonObject metaJson = new JsonObject();
        Logger.LogError("Nino", "" + myPrefs.isLastSeenCheck() + myPrefs.isNotifyCheck() + myPrefs.isShowProfile() +
                myPrefs.isReadRecipient());

        // The body has the shape {"settingObject": {notification_status, last_seen_status,
        // view_profile_status, read_recepit_status}}; the three flags this screen does not edit
        // are re-sent from MyPrefs unchanged.
        metaJson.addProperty("notification_status", myPrefs.isNotifyCheck());
        metaJson.addProperty("last_seen_status", myPrefs.isLastSeenCheck());
        metaJson.addProperty("view_profile_status", myPrefs.isShowProfile());
        metaJson.addProperty("read_recepit_status", myPrefs.isReadRecipient());

        userJson.add("settingObject", metaJson);
        Call<SettingCheck> settingCheckCall = apiInterface.settingCall(userJson, myPrefs.getAuthToken());
        settingCheckCall.enqueue(new Callback<SettingCheck>() {
            @Override
            public void onResponse(Response<SettingCheck> response, Retrofit retrofit) {
                // A non-success status is ignored with no message, and the flag already written to
                // MyPrefs stays; only a transport failure shows a toast.
                if (response.isSuccess()) {
                    getSettingCallBack(response);
                }

            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(NotificationSettings.this, "Failure", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Gets setting call back.
     *
     * @param response the response
     */
    private void getSettingCallBack(Response<SettingCheck> response) {
        SettingCheck settingCheck = response.body();
        // An error body leaves MyPrefs as the toggle left it; otherwise the server's four values
        // replace the local ones and may override the flag just set, while the switch itself is
        // not refreshed here.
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
            Logger.LogError("Nina Settings  ", lastSeen + "lastSeen   "
                    + showProfile + "showProfile   " + notifcationShow + "notifcationShow  readRecepit   " + readRecepit);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
