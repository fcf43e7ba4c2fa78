/*
 * Wires NewPhoneNumber's six bound views from a layout source. The connect row and the number
 * field both forward clicks to the target's single onClick(View), which tells them apart by view
 * id. The scroll view, progress bar, status text and tick icon are plain field assignments, and
 * unbind sets all six fields back to null.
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

public class NewPhoneNumber$$ViewBinder<T extends NewPhoneNumber> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description when the id is absent; for clickable
    // views one lookup supplies both the field and the listener target.
    view = finder.findRequiredView(source, R.id.numConnect, "field 'numConnect' and method 'onClick'");
    target.numConnect = finder.castView(view, R.id.numConnect, "field 'numConnect'");
    // The debouncing listener limits how fast repeated taps on the row reach onClick and start an
    // OTP attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The number field shares the same onClick, where its id selects the scroll-down branch.
    view = finder.findRequiredView(source, R.id.mobileNum, "field 'mobileNum' and method 'onClick'");
    target.mobileNum = finder.castView(view, R.id.mobileNum, "field 'mobileNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.connectTextView, "field 'connectTextView'");
    target.connectTextView = finder.castView(view, R.id.connectTextView, "field 'connectTextView'");
    view = finder.findRequiredView(source, R.id.tick_Single, "field 'tickSingle'");
    // The layout id tick_Single feeds the field tickSingle, so a rename on either side must be
    // matched here.
    target.tickSingle = finder.castView(view, R.id.tick_Single, "field 'tickSingle'");
  }

  @Override public void unbind(T target) {
    target.numConnect = null;
    target.mobileNum = null;
    target.scrollView = null;
    target.progressBar = null;
    target.connectTextView = null;
    target.tickSingle = null;
  }
}
