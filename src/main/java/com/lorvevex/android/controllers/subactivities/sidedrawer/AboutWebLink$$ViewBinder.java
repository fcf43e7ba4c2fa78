/*
 * Binds AboutWebLink's web view, its progress bar and the toolbar title text by id. No click
 * listeners are attached, and unbind sets all three fields to null.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class AboutWebLink$$ViewBinder<T extends AboutWebLink> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.faqView, "field 'faqView'");
    target.faqView = finder.castView(view, R.id.faqView, "field 'faqView'");
    view = finder.findRequiredView(source, R.id.faqProgress, "field 'faqProgress'");
    target.faqProgress = finder.castView(view, R.id.faqProgress, "field 'faqProgress'");
    // The id toolbar_text is bound to the field spelled toolbarTex. The message string uses the
    // field name, so a missing view is reported under that name.
    view = finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarTex'");
    target.toolbarTex = finder.castView(view, R.id.toolbar_text, "field 'toolbarTex'");
  }

  @Override public void unbind(T target) {
    target.faqView = null;
    target.faqProgress = null;
    target.toolbarTex = null;
  }
}
