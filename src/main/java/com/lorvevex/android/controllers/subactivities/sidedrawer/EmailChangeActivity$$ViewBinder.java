/*
 * Connects the email-change screen's views to the activity's fields through ButterKnife's Finder.
 * Taps on the change button and on the resend-verification text both go to the activity's single
 * onClick, which tells them apart by view id. bind must run before the activity reads these
 * fields, and unbind sets them back to null.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class EmailChangeActivity$$ViewBinder<T extends EmailChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if source has no view with this id, so a
    // layout without oldEmail stops binding here.
    view = finder.findRequiredView(source, R.id.oldEmail, "field 'oldEmail'");
    target.oldEmail = finder.castView(view, R.id.oldEmail, "field 'oldEmail'");
    view = finder.findRequiredView(source, R.id.newEmail, "field 'newEmail'");
    target.newEmail = finder.castView(view, R.id.newEmail, "field 'newEmail'");
    view = finder.findRequiredView(source, R.id.emailChange, "field 'emailChange' and method 'onClick'");
    target.emailChange = finder.castView(view, R.id.emailChange, "field 'emailChange'");
    // DebouncingOnClickListener debounces repeated taps before it forwards them to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resendVerification, "field 'resendVerification' and method 'onClick'");
    target.resendVerification = finder.castView(view, R.id.resendVerification, "field 'resendVerification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.oldEmail = null;
    target.newEmail = null;
    target.emailChange = null;
    target.resendVerification = null;
  }
}
