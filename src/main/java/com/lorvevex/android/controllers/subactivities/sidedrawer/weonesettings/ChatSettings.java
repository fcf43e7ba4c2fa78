/*
 * Lets the user switch three chat privacy flags and open the blocked-contacts list. The switches
 * start from values stored in prefs. Each change is saved to prefs, and then all four flags,
 * including the notification flag that has no switch here, are posted to the server. The server's
 * reply is written back to prefs. Offline, the change is refused and the switch is put back.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings;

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
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatSettings extends LogoutActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.lastSeen)
    SwitchCompat lastSeen;
    @Bind(R.id.showProfile)
    SwitchCompat showProfile;
    @Bind(R.id.readSwitch)
    SwitchCompat readSwitch;
    @Bind(R.id.blockedContacts)
    LinearLayout blockedContacts;

    private Context mContext;
    Toolbar toolbar;
    MyPrefs myPrefs;
    ApiInterface apiInterface;
    UtilHandler utilHandler;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_setting);
        // Binding must come before initViews, which reads the switches.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {

        toolBarInit();
        myPrefs = new MyPrefs(this);
        utilHandler = new UtilHandler(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        // Switches are set from prefs before their listeners are attached, so restoring them does
        // not send a request.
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

    private void toolBarInit() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens the blocked contacts list; the binder routes only this row's clicks here.
     */
    @OnClick({R.id.blockedContacts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blockedContacts:
                Intent blockedIntent = new Intent(this, BlockedActivity.class);
                startActivity(blockedIntent);
                break;
        }
    }

    /**
     * Offline, the switch is put back to its previous state, and neither prefs nor the server change.
     * Online, the pref is written first because settingsCall reads every flag from prefs.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.lastSeen:
                if (NetworkUtilities.isConnectionAvailable(this)) {
                    // Setting a switch to the value it already holds does not call the listener
                    // again, so each branch only stores the flag and sends all flags.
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
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                    revertSwitch(buttonView, isChecked);
                }
                break;
            case R.id.showProfile:
                if (NetworkUtilities.isConnectionAvailable(this)) {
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
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                    revertSwitch(buttonView, isChecked);
                }
                break;
            case R.id.readSwitch:
                if (NetworkUtilities.isConnectionAvailable(this)) {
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
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                    revertSwitch(buttonView, isChecked);
                }
                break;
        }
    }

    /**
     * Puts a switch back without notifying the listener again.
     */
    private void revertSwitch(CompoundButton buttonView, boolean isChecked) {
        // isChecked already holds the value after the tap, so the switch goes back to !isChecked:
        // a tap that turned it on leaves it off.
        buttonView.setOnCheckedChangeListener(null);
        buttonView.setChecked(!isChecked);
        buttonView.setOnCheckedChangeListener(this);
    }

    /**
     * Posts all four flags read from prefs, nested under "settingObject", with the auth token,
     * platform and device id. A reply outside the 2xx range is ignored and a failure is reported;
     * either way prefs keep the user's new value.
     */
    private void settingsCall() {
        JsonObject userJson = new JsonObject();
        JsonObject metaJson = new JsonObject();
        // Logs the four flags run together in one string, in the order last seen, notification,
        // profile, read.
        Logger.LogError("Jorin", "" + myPrefs.isLastSeenCheck()
                + myPrefs.isNotifyCheck()
                + myPrefs.isShowProfile()
                + myPrefs.isReadRecipient());

        metaJson.addProperty("notification_status", myPrefs.isNotifyCheck());
        metaJson.addProperty("last_seen_status", myPrefs.isLastSeenCheck());
        metaJson.addProperty("view_profile_status", myPrefs.isShowProfile());
        metaJson.addProperty("read_recepit_status", myPrefs.isReadRecipient());
        userJson.add("settingObject", metaJson);
        Call<SettingCheck> settingCheckCall = apiInterface.settingCall(userJson, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        settingCheckCall.enqueue(new Callback<SettingCheck>() {
            @Override
            public void onResponse(Call<SettingCheck> call, Response<SettingCheck> response) {

                if (response.isSuccessful()) {
                    getSettingCallBack(response);
                    Logger.LogError("Successs", "My");
                }

            }

            @Override
            public void onFailure(Call<SettingCheck> call, Throwable t) {

                utilHandler.failedCaseEvent(ChatSettings.this, "Failed Case", t, "Chat Setting Failed API");

            }
        });
    }

    /**
     * Copies the server's four flags into prefs when the reply is not marked as an error, so prefs
     * follow the server. The switches are not refreshed here, so a value that differs appears only
     * when onCreate runs again.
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
            Logger.LogError("Jorinda Settings  ", lastSeen + "lastSeen   "+ showProfile + "showProfile   "+ notifcationShow + "notifcationShow  " + "readRecepit   " + readRecepit);
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
