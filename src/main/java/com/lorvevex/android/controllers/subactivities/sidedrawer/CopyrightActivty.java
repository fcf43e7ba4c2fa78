/*
 * Shows the page at Config.PRIVACYLINK in a WebView while a progress bar reports loading, and
 * closes on the toolbar back arrow or the back key. Views are found by hand after setContentView,
 * with no ButterKnife, so initViews must run after the layout is set.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.utilssupportclasses.MyViewBrowser;

public class CopyrightActivty extends LogoutActivity {
    /* Setting App bar */
    Toolbar toolbar;
    WebView privacyView;
    ProgressBar faqProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copyright_activity);
        initViews();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /* Private Policy Webview */
        privacyView = (WebView) findViewById(R.id.privacyView);
        // Turning off long clicks stops the WebView's long-press behaviour, such as text
        // selection, on the page.
        privacyView.setLongClickable(false);
        faqProgress = (ProgressBar) findViewById(R.id.faqProgress);

        // The client is given faqProgress, the progress view this layout uses for page loading.
        privacyView.setWebViewClient(new MyViewBrowser(faqProgress));
        privacyView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is enabled so pages that rely on scripts render.
        privacyView.getSettings().setJavaScriptEnabled(true);
        privacyView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Loading happens last, so the first request already uses the client and settings above.
        privacyView.loadUrl(Config.PRIVACYLINK);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
