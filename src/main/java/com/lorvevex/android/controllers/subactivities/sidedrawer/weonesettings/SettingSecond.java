/*
 * Shows the settings menu and, on opening, asks the server for the account-deletion status so it
 * can cache it in MyPrefs. onCreate inflates the layout and binds the views, then initViews sets
 * up the toolbar, preferences, API client and helper before it sends the status request, which
 * needs all of them. A successful reply becomes one stored boolean, which DeleteActivity later
 * reads to decide what its button does. Taps on the menu rows all arrive at onClick, which starts
 * the matching settings screen by view id.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.settings.DeleteStatus;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting.AccountSettings;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingSecond extends LogoutActivity {

    @Bind(R.id.chatSetting)
    LinearLayout chatSetting;

    @Bind(R.id.notificationSetting)
    LinearLayout notificationSetting;

    @Bind(R.id.accountSetting)
    LinearLayout accountSetting;

    @Bind(R.id.linkedAccounts)
    LinearLayout linkedAccounts;

    Toolbar toolbar;

    ApiInterface apiInterface;
    UtilHandler utilHandler;
    MyPrefs myPrefs;

    /**
     * Called when the activity is first created.
     */

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // Binding must follow setContentView, because the binder looks the rows up in the inflated
        // layout and throws if they are not there yet.
        ButterKnife.bind(this);

        initViews();
    }

    //Initializations
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.mipmap.ic_home_change);

        myPrefs = new MyPrefs(this);

        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(this);

        toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                navigationBack();
            }
        });

        // Runs last because the request reads the auth token and device id from myPrefs and is
        // sent through apiInterface, both set just above.
        deleteAccountStatus();

    }

    //Account Delete Status...
    private void deleteAccountStatus() {

        Call<DeleteStatus> deleteStatusCall = apiInterface.deleteAccountStatus(myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        // enqueue returns at once and the result arrives later through this callback, so while the
        // screen first shows, the stored flag can still hold an earlier value.
        deleteStatusCall.enqueue(new Callback<DeleteStatus>() {
            @Override
            public void onResponse(Call<DeleteStatus> call, Response<DeleteStatus> response) {
                if (response.isSuccessful()) {
                    responseDeleteStatus(response);
                } else {
                    // A non-successful HTTP reply leaves the stored flag unchanged and only passes
                    // the status code to utilHandler.
                    utilHandler.newUser(response.code(), "Delete Account Status");
                }
            }

            @Override
            public void onFailure(Call<DeleteStatus> call, Throwable t) {
                utilHandler.failedCaseEvent(SettingSecond.this, "Failed Case", t, "Delete Account Status");
            }
        });
    }

    private void responseDeleteStatus(Response<DeleteStatus> response) {

        DeleteStatus deleteStatus = response.body();
        String deleteAccountStatus = deleteStatus.getObject().getStatus();

        initStatusChanged(deleteAccountStatus);
    }

    /**
     * Maps the server's status word to the stored flag: PENDING and DELETED store true, while
     * CANCELLED and NOT_APPLICABLE store false. Any other word matches no case and leaves the flag
     * as it was; for example "UNKNOWN" changes nothing.
     */
    private void initStatusChanged(String accountStatus) {

        switch (accountStatus) {

            case "PENDING":

                myPrefs.setAccountStatus(true);
                break;

            case "CANCELLED":

                myPrefs.setAccountStatus(false);

                break;

            case "DELETED":

                myPrefs.setAccountStatus(true);
                break;

            case "NOT_APPLICABLE":

                myPrefs.setAccountStatus(false);
                break;
        }
    }


    //Finish Activity
    private void navigationBack() {

        finish();
    }


    //On Click
    @OnClick({R.id.chatSetting,R.id.notificationSetting, R.id.accountSetting, R.id.otherSetting,R.id.linkedAccounts})
    public void onClick(android.view.View view) {

        // A new row also needs its id in the @OnClick list above, or its clicks never reach this
        // switch.
        switch (view.getId()) {

            case R.id.chatSetting:

                Intent chatIntent = new Intent(this, ChatSettings.class);
                startActivity(chatIntent);
                break;

            case R.id.notificationSetting:

                Intent notificationIntent = new Intent(this, NotificationSettings.class);
                startActivity(notificationIntent);
                break;

            case R.id.accountSetting:

                Intent accountIntent = new Intent(this, AccountSettings.class);
                startActivity(accountIntent);
                break;

            case R.id.otherSetting:

                Intent otherIntent = new Intent(this, OtherSettings.class);
                startActivity(otherIntent);

                break;

            case R.id.linkedAccounts:

                Intent linkedAccounts = new Intent(this, LinkedAccounts.class);
                startActivity(linkedAccounts);

                break;
        }
    }

    //Back Key Control
    @Override
    public void onBackPressed() {
        // navigationBack runs after the default back handling and ends this activity with finish.
        super.onBackPressed();
        navigationBack();
    }
}
