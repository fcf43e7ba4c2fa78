/*
 * Connects the referral screen's views to a ReferralActivity instance. bind looks up six required
 * views by id, casts each to its field's type and stores it on the target. Clicks on the connect
 * button and the code field both go to the target's single onClick, which tells them apart by view
 * id. The other four views are only stored. unbind nulls all six fields.
 */
package com.lorvevex.android.controllers.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class ReferralActivity$$ViewBinder<T extends ReferralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The connect control is a LinearLayout; this click listener is what makes it act as a button.
    view = (View) finder.findRequiredView(source, R.id.referralConnect, "field 'referralConnect' and method 'onClick'");
    target.referralConnect = (LinearLayout) finder.castView(view, R.id.referralConnect, "field 'referralConnect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping the code field also triggers onClick, which scrolls the form down.
    view = (View) finder.findRequiredView(source, R.id.refrralCode, "field 'refrralCode' and method 'onClick'");
    target.refrralCode = (EditText) finder.castView(view, R.id.refrralCode, "field 'refrralCode'");
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.refferalScroll, "field 'refferalScroll'");
    target.refferalScroll = (ScrollView) finder.castView(view, R.id.refferalScroll, "field 'refferalScroll'");
    // The field is named tickSingle but is looked up by the layout id tick_Single; renaming one
    // does not rename the other.
    view = (View) finder.findRequiredView(source, R.id.tick_Single, "field 'tickSingle'");
    target.tickSingle = (ImageView) finder.castView(view, R.id.tick_Single, "field 'tickSingle'");
    // The progress bar and the label below show the request state; ReferralActivity toggles them
    // while a verification call runs.
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = (View) finder.findRequiredView(source, R.id.connectTextView, "field 'connectTextView'");
    target.connectTextView = (TextView) finder.castView(view, R.id.connectTextView, "field 'connectTextView'");
  }

  /**
   * Runs in the same order as bind and clears every field bind set.
   */
  @Override public void unbind(T target) {
    target.referralConnect = null;
    target.refrralCode = null;
    target.refferalScroll = null;
    target.tickSingle = null;
    target.progressBar = null;
    target.connectTextView = null;
  }
}
