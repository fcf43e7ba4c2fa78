/*
 * Generated binding that assigns the WebView and progress bar from the inflated layout to the
 * activity's fields, and clears them on unbind; bind must follow setContentView.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class WebsiteActivity$$ViewBinder<T extends WebsiteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the description if either id is missing from the layout.
    view = finder.findRequiredView(source, R.id.webViewActivity, "field 'webViewActivity'");
    target.webViewActivity = finder.castView(view, R.id.webViewActivity, "field 'webViewActivity'");
    view = finder.findRequiredView(source, R.id.activityProgress, "field 'activityProgress'");
    target.activityProgress = finder.castView(view, R.id.activityProgress, "field 'activityProgress'");
  }

  @Override public void unbind(T target) {
    target.webViewActivity = null;
    target.activityProgress = null;
  }
}
