package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.controllers.subactivities.PrivacyPolicy;

/**
 * Help hub opened from the drawer's about row: one row per help or about screen.
 */
public class HelpActivity extends LogoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.helpAbout).setOnClickListener(this);
        findViewById(R.id.helpFaq).setOnClickListener(this);
        findViewById(R.id.helpContact).setOnClickListener(this);
        findViewById(R.id.helpCopyright).setOnClickListener(this);
        findViewById(R.id.helpPrivacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.helpAbout:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.helpFaq:
                startActivity(new Intent(this, FaqActivity.class));
                break;
            case R.id.helpContact:
                startActivity(new Intent(this, ContactLorvevex.class));
                break;
            case R.id.helpCopyright:
                startActivity(new Intent(this, CopyrightActivty.class));
                break;
            case R.id.helpPrivacy:
                startActivity(new Intent(this, PrivacyPolicy.class));
                break;
        }
    }
}
