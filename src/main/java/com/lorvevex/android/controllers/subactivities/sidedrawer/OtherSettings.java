/*
 * Shows one switch for the download preference kept in MyPrefs; the value is stored locally and no
 * request is made. The switch is set from MyPrefs before its listener is attached, so restoring
 * the state writes nothing. Each user toggle then saves the new value at once.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevex.android.R;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;

/**
 * The type Other settings.
 */
public class OtherSettings extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    Toolbar toolbar;
    @Bind(R.id.downloadSettings)
    SwitchCompat downloadSettings;
    ApiInterface apiInterface;
    UtilHandler utilHandler;
    MyPrefs myPrefs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_settings);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        myPrefs = new MyPrefs(this);
        Logger.LogError("LOGGERTUBE1", "" + myPrefs.isDownloadCheck());
        // Both the toolbar's back arrow and the Back key end in navigationBack, which only
        // finishes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationBack();
            }
        });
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
     * Navigation back.
     */
    private void navigationBack() {
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.downloadSettings:
                // Setting the switch to the state it already has does not notify the listener
                // again, so each toggle causes exactly one MyPrefs write.
                if (downloadSettings.isChecked()) {
                    downloadSettings.setChecked(true);
                    myPrefs.setDownloadCheck(true);
                } else {
                    downloadSettings.setChecked(false);
                    myPrefs.setDownloadCheck(false);
                }
                break;
        }
    }
}
