/*
 * Opens a web page whose address comes from the intent's "websiteUrl" extra in a WebView with
 * JavaScript enabled, and closes at once when there is no URL. The WebViewClient keeps link
 * navigation inside the WebView and drives the progress bar. On the first page start it reports
 * the "activityId" extra as completed to the server through apiHits. A successful report shows a
 * toast and updates the local activity record through DataBaseCurdOperation.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.activitybeans.completionsuccess.SuccessActivityBeans;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebsiteActivity extends LogoutActivity {
    @Bind(R.id.webViewActivity)
    WebView webViewActivity;
    /**
     * Both values are read from intent extras in initViews; activityId is what apiHits reports and
     * updates locally.
     */
    String websiteUrl, activityId;
    MyPrefs myPrefs;


    ApiInterface apiInterface;
    @Bind(R.id.activityProgress)
    ProgressBar activityProgress;
    DataBaseCurdOperation dataBaseCurdOperation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website_activity);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        myPrefs = new MyPrefs(this);
        dataBaseCurdOperation = new DataBaseCurdOperation(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, activityId also stays null and websiteUrl is null, so the activity
        // closes below.
        if (extras == null) {
            websiteUrl = null;
        } else {
            websiteUrl = extras.getString("websiteUrl");
            activityId = extras.getString("activityId");
        }
        apiInterface = ServiceGenerator.createService(ApiInterface.class);

        // The client shares the activity's progress bar, which it shows on link navigation and
        // hides when a page finishes.
        webViewActivity.setWebViewClient(new MyClientWebView(activityProgress));
        webViewActivity.getSettings().setLoadsImagesAutomatically(true);
        webViewActivity.getSettings().setJavaScriptEnabled(true);
        webViewActivity.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		Logger.LogError("dhdhhfdhfd", websiteUrl + activityId);
        if (websiteUrl == null) {
            finish();
            return;
        }
        // Prefix a scheme unless the URL already uses http or https.
        String scheme = Uri.parse(websiteUrl).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            webViewActivity.loadUrl(websiteUrl);
        } else {
            webViewActivity.loadUrl("http://" + websiteUrl);
        }
    }

    /**
     * Reports activityId as completed; on success it marks the local record completed ("true", as the list reads it). The progress
     * bar is hidden on every outcome.
     */
    private void apiHits(final ProgressBar progressBar) {
        // Sends activityId with the auth token, platform and device id.
        Call<SuccessActivityBeans> successActivityBeansCall = apiInterface.activitySuccess(activityId, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        successActivityBeansCall.enqueue(new Callback<SuccessActivityBeans>() {
            @Override
            public void onResponse(Call<SuccessActivityBeans> call, Response<SuccessActivityBeans> response) {

                if (response.isSuccessful()) {
                    Toast.makeText(WebsiteActivity.this, "Success", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    // The local record changes only after a 2xx reply; non-2xx replies and
                    // failures only hide the bar.
                    dataBaseCurdOperation.updateActivityStatus(activityId, "true");
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SuccessActivityBeans> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * completionReported belongs to this client instance, and initViews creates one client per
     * activity instance, so the completion report is sent at most once per activity instance.
     */
    public class MyClientWebView extends WebViewClient {
        ProgressBar progressBar;
        boolean completionReported;

        public MyClientWebView(ProgressBar activityProgress) {
            progressBar = activityProgress;
        }

        /**
         * The first page start of any URL triggers the report, before the page has finished
         * loading.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!completionReported) {
                completionReported = true;
                apiHits(progressBar);
            }
        }

        /**
         * Returning true after loading the URL here keeps every clicked link in this WebView and
         * shows the progress bar until onPageFinished.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

    }
 }
