/*
 * Generated view binding that finds four views by id in the inflated layout and assigns them to
 * the activity's package-private fields. It then routes clicks on the change-email button and the
 * resend-verification text to the activity's single onClick, which tells them apart by view id.
 * ButterKnife.bind must run after setContentView so the ids can be found. unbind releases the
 * references.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class EmailChangeActivity$$ViewBinder<T extends EmailChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the given description, when the id is absent from the layout,
    // so a missing view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.oldEmail, "field 'oldEmail'");
    target.oldEmail = finder.castView(view, R.id.oldEmail, "field 'oldEmail'");
    view = finder.findRequiredView(source, R.id.newEmail, "field 'newEmail'");
    target.newEmail = finder.castView(view, R.id.newEmail, "field 'newEmail'");
    view = finder.findRequiredView(source, R.id.emailChange, "field 'emailChange' and method 'onClick'");
    target.emailChange = finder.castView(view, R.id.emailChange, "field 'emailChange'");
    // The debouncing listener drops repeated clicks until it re-arms on the main thread, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resendVerification, "field 'resendVerification' and method 'onClick'");
    target.resendVerification = finder.castView(view, R.id.resendVerification, "field 'resendVerification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every bound field so the activity no longer references its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.oldEmail = null;
    target.newEmail = null;
    target.emailChange = null;
    target.resendVerification = null;
  }
}
