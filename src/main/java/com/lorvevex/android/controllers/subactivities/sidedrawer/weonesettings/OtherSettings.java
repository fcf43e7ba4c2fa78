/*
 * Screen with one switch for a download setting that is kept only in MyPrefs; unlike the
 * notification screen, it sends no request. initViews sets up the toolbar, reads the stored flag
 * into the switch, and only then attaches the change listener, so the initial state does not count
 * as a user change. Both the toolbar arrow and the back key end in navigationBack.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;

public class OtherSettings extends LogoutActivity implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.downloadSettings)
    SwitchCompat downloadSettings;
    Toolbar toolbar;
    MyPrefs myPrefs;
    UtilHandler utilHandler;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_settings);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        myPrefs = new MyPrefs(OtherSettings.this);
        Logger.LogError("LOGGERTUBE1",""+myPrefs.isDownloadCheck());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationBack();
            }
        });
        // Runs before the listener is attached, so loading the saved value does not rewrite it.
        downloadSettingStatusChecked();
        downloadSettings.setOnCheckedChangeListener(this);
    }

    private void downloadSettingStatusChecked() {
        downloadSettings.setChecked(myPrefs.isDownloadCheck());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigationBack();
    }

    /**
     * Single exit point for the toolbar arrow and the back key; it just finishes the activity.
     */
    private void navigationBack() {
        finish();
    }


    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
             case R.id.downloadSettings:
                // isChecked already reflects the new state, and setting the same value again
                // raises no further change event, so each toggle stores the flag once.
                if (downloadSettings.isChecked()) {
                    downloadSettings.setChecked(true);
                    myPrefs.setDownloadCheck(true);
                }else {
                    downloadSettings.setChecked(false);
                    myPrefs.setDownloadCheck(false);
                }
            break;
        }
    }
}
