/*
 * Screen holding a single switch that turns notifications on or off and syncs the choice with the
 * server. initViews sets the switch from the stored flag before attaching the change listener, so
 * opening the screen sends nothing. Each change made while online writes the flag to MyPrefs and
 * then posts all four stored privacy and notification flags. A successful reply overwrites those
 * four flags with the server's values. Offline, the change is undone without touching the stored
 * flag.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings;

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
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationSettings extends LogoutActivity implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.notifySwitch) SwitchCompat notifySwitch;

    Toolbar toolbar;
    MyPrefs myPrefs;
    UtilHandler utilHandler;
    ApiInterface apiInterface;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_settings);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolBarInit();
        myPrefs = new MyPrefs(this);
        utilHandler = new UtilHandler(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        // Must come before the listener is attached; otherwise restoring the saved state would
        // count as a user change and trigger a request.
        settingCheckedStatus();
        notifySwitch.setOnCheckedChangeListener(this);
    }

    private void toolBarInit() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only finishes the screen; nothing here cancels a request still in
                // flight.
                finish();
            }
        });
    }

    private void settingCheckedStatus() {
        notifySwitch.setChecked(myPrefs.isNotifyCheck());
    }


    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        switch (buttonView .getId()){
            case R.id.notifySwitch:
                // When offline, a toast is shown, the switch is restored and the stored flag is not
                // updated.
                if(NetworkUtilities.isConnectionAvailable(NotificationSettings.this)){
                    // isChecked already holds the new state, so setChecked with the same value
                    // fires no second change event. The flag is stored before settingsCall so that
                    // the request carries it.
                    if(notifySwitch.isChecked()){
                        notifySwitch.setChecked(true);
                        myPrefs.setNotifyCheck(true);
                        settingsCall();
                    }
                    else {
                        notifySwitch.setChecked(false);
                        myPrefs.setNotifyCheck(false);
                        settingsCall();
                    }
                }
                else{
                    Toast.makeText(NotificationSettings.this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                    // The listener is detached while the switch is restored so that the restore
                    // does not re-enter this method as a fresh change.
                    notifySwitch.setOnCheckedChangeListener(null);
                    notifySwitch.setChecked(myPrefs.isNotifyCheck());
                    notifySwitch.setOnCheckedChangeListener(this);
                }
                break;
        }
    }


    /**
     * Sends the current notification, last-seen, profile-view and read-receipt flags from MyPrefs
     * under settingObject, together with the auth token, the platform constant and the device id.
     * The call is asynchronous. A non-success status goes to utilHandler.newUser with its code,
     * and a transport failure goes to failedCaseEvent.
     */
    private void settingsCall() {
        final JsonObject userJson = new JsonObject();
        final JsonObject metaJson = new JsonObject();
        Logger.LogError("Anku","" +myPrefs.isLastSeenCheck()+myPrefs.isNotifyCheck()+myPrefs.isShowProfile()+myPrefs.isReadRecipient());
        // Each key takes the value currently in MyPrefs, so the notification flag just stored is
        // sent along with the other three flags unchanged.
        metaJson.addProperty("notification_status",myPrefs.isNotifyCheck());
        metaJson.addProperty("last_seen_status",myPrefs.isLastSeenCheck());
        metaJson.addProperty("view_profile_status",myPrefs.isShowProfile());
        metaJson.addProperty("read_recepit_status",myPrefs.isReadRecipient());
        userJson.add("settingObject",metaJson);
        Call<SettingCheck> settingCheckCall = apiInterface.settingCall(userJson,
                myPrefs.getAuthToken(),
                Config.APP_PLATFORM,
                myPrefs.getMyDeviceId());
        settingCheckCall.enqueue(new Callback<SettingCheck>() {
            @Override
            public void onResponse(final Call<SettingCheck> call, final Response<SettingCheck> response) {
                if (response.isSuccessful()) {
                   getSettingCallBack(response);
                }else {
                    utilHandler.newUser(response.code(),"Notification Setting Call API");
                }
            }

            @Override
            public void onFailure(final Call<SettingCheck> call, final Throwable t) {
                utilHandler.failedCaseEvent(NotificationSettings.this,"Failed Case", t,"Notification Setting Call API");

            }
        });
    }

    /**
     * Runs only for a successful HTTP status. When the body's error flag is false, the four server
     * values replace the stored ones; when it is true, the flags written locally before the
     * request are left as they are. The switch itself is not refreshed from the reply.
     */
    private void getSettingCallBack(final Response<SettingCheck> response) {
        SettingCheck settingCheck = response.body();
        if (!settingCheck.isError()) {
            final SettingInner settingInner = settingCheck.getObject();
            final boolean  lastSeen = settingInner.isLast_seen_status();
            final boolean  showProfile = settingInner.isView_profile_status();
            final boolean  notifcationShow = settingInner.isNotification_status();
            final boolean readRecepit = settingInner.isRead_recepit_status();
            myPrefs.setLastSeenCheck(lastSeen);
            myPrefs.setShowProfile(showProfile);
            myPrefs.setNotifyCheck(notifcationShow);
            myPrefs.setReadRecipient(readRecepit);
            Logger.LogError("Ankita Settings  ",""+lastSeen+ "lastSeen   "
                    +showProfile+ "showProfile   "
                    +notifcationShow+ "notifcationShow  "
                    +"readRecepit   "+readRecepit);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
