package com.lorvevex.android.controllers.subactivities.sidedrawer;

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
public class HelpActivity extends LogoutActivity {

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

        opensOnClick(R.id.helpAbout, AboutUsActivity.class);
        opensOnClick(R.id.helpFaq, FaqActivity.class);
        opensOnClick(R.id.helpContact, ContactLorvevex.class);
        opensOnClick(R.id.helpCopyright, CopyrightActivty.class);
        opensOnClick(R.id.helpPrivacy, PrivacyPolicy.class);
    }
}
