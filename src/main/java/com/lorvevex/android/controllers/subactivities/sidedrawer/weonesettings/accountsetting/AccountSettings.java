package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting;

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
public class AccountSettings extends LogoutActivity {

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

        opensOnClick(R.id.changeNumberSetting, SMSCountryChangeNumber.class);
        opensOnClick(R.id.changeEmailSetting, EmailChangeActivity.class);
        opensOnClick(R.id.changePinSetting, PinChangeActivity.class);
        opensOnClick(R.id.deleteAccountSetting, DeleteActivity.class);
    }
}
