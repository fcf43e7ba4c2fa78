package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.PinChangeActivity;

/**
 * Account settings opened from SettingSecond: change number, change email, change PIN and delete
 * account, one row each.
 */
public class AccountSettings extends LogoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_settings_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.changeNumberSetting).setOnClickListener(this);
        findViewById(R.id.changeEmailSetting).setOnClickListener(this);
        findViewById(R.id.changePinSetting).setOnClickListener(this);
        findViewById(R.id.deleteAccountSetting).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changeNumberSetting:
                startActivity(new Intent(this, SMSCountryChangeNumber.class));
                break;
            case R.id.changeEmailSetting:
                startActivity(new Intent(this, EmailChangeActivity.class));
                break;
            case R.id.changePinSetting:
                startActivity(new Intent(this, PinChangeActivity.class));
                break;
            case R.id.deleteAccountSetting:
                startActivity(new Intent(this, DeleteActivity.class));
                break;
        }
    }
}
