/*
 * Shows the about page from Config.ABOUTLINK in a WebView, with JavaScript and image loading
 * turned on. The toolbar is titled "About Us", and its back icon closes the screen. The progress
 * bar is passed to MyViewBrowser, the client that handles the page loads.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.utilssupportclasses.MyViewBrowser;

public class AboutWebLink extends LogoutActivity {
    @Bind(R.id.faqView)
    WebView faqView;
    @Bind(R.id.faqProgress)
    ProgressBar faqProgress;
    Toolbar toolbar;
    @Bind(R.id.toolbar_text)
    TextView toolbarTex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_activity);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbarTex.setText("About Us");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The client and settings are applied before loadUrl, so the first load already goes
        // through them.
        faqView.setWebViewClient(new MyViewBrowser(faqProgress));
        faqView.getSettings().setLoadsImagesAutomatically(true);
        faqView.getSettings().setJavaScriptEnabled(true);
        faqView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        faqView.loadUrl(Config.ABOUTLINK);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Back closes the activity directly; it does not step back through the WebView's page history.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
