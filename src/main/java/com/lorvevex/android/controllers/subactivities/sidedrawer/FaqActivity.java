/*
 * Shows the page at Config.FAQLINK in a WebView, with the bound progress bar handed to the page
 * client, and closes on the toolbar back arrow or the back key. ContactLorvevex opens this screen
 * from its faqSection button. The two views come from ButterKnife, so ButterKnife.bind must run
 * after setContentView and before initViews uses them.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.utilssupportclasses.MyViewBrowser;

public class FaqActivity extends LogoutActivity {
    @Bind(R.id.faqView)
    WebView faqView;
    @Bind(R.id.faqProgress)
    ProgressBar faqProgress;

    /* Setting App bar */
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_activity);
        // After this call faqView and faqProgress are set, which initViews relies on.
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

        // The client and settings are applied before loadUrl, so the first page load already uses
        // them.
        faqView.setWebViewClient(new MyViewBrowser(faqProgress));
        faqView.getSettings().setLoadsImagesAutomatically(true);
        faqView.getSettings().setJavaScriptEnabled(true);
        faqView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        faqView.loadUrl(Config.FAQLINK);
        // The back arrow's listener can be attached after loading starts, because it only finishes
        // the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
