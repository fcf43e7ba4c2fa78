/*
 * Binds DeleteActivity's views. generateOtp is stored, and its clicks go to target.onClick through
 * a debouncing listener. deleteText is only stored and gets no click handler. unbind clears both
 * fields, and findRequiredView throws if either id is missing from the inflated layout.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting;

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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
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
