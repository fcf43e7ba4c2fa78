/*
 * Connects the DeleteActivity layout to the activity. The OTP button and the explanatory text are
 * looked up by id as required views and stored, and the button's clicks reach the activity's
 * onClick through a debouncing listener. unbind nulls both fields.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class DeleteActivity$$ViewBinder<T extends DeleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.generateOtp, "field 'generateOtp' and method 'onClick'");
    target.generateOtp = finder.castView(view, R.id.generateOtp, "field 'generateOtp'");
    // The listener goes on the button view found first; view is reassigned to deleteText only
    // afterwards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deleteText, "field 'deleteText'");
    target.deleteText = finder.castView(view, R.id.deleteText, "field 'deleteText'");
  }

  @Override
  public void unbind(T target) {
    target.generateOtp = null;
    target.deleteText = null;
  }
}
