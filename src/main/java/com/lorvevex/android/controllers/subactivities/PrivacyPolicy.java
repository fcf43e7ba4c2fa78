/*
 * Shows the privacy policy page at Config.PRIVACYLINK in a WebView with JavaScript and automatic
 * image loading turned on. The WebView's client is a MyViewBrowser that is given the page's
 * progress bar.
 */
package com.lorvevex.android.controllers.subactivities;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.utilssupportclasses.MyViewBrowser;

public class PrivacyPolicy extends LogoutActivity {
    WebView privacyView;
    ProgressBar faqProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        privacyView = (WebView) findViewById(R.id.privacyView);
        faqProgress = (ProgressBar) findViewById(R.id.faqProgress);
        // The client is set before loadUrl, so the first page load already goes through
        // MyViewBrowser.
        privacyView.setWebViewClient(new MyViewBrowser(faqProgress));
        privacyView.getSettings().setLoadsImagesAutomatically(true);
        privacyView.getSettings().setJavaScriptEnabled(true);
        privacyView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        privacyView.loadUrl(Config.PRIVACYLINK);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
