/*
 * Binds the linked-accounts screen's views to fields of a LinkedAccounts target and wires their
 * clicks. bind looks up each view by id in the source and casts it into the matching field. For
 * the row and the switch it also installs a debouncing listener that forwards to target.onClick.
 * unbind clears the three fields so the target no longer holds the views.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.login.widget.LoginButton;
import com.lorvevex.android.R;

public class LinkedAccounts$$ViewBinder<T extends LinkedAccounts> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so each of these
    // ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.facebookLink, "field 'facebookLink' and method 'onClick'");
    target.facebookLink = finder.castView(view, R.id.facebookLink, "field 'facebookLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.facebookLoginSwitch, "field 'facebookLoginSwitch' and method 'onClick'");
    target.facebookLoginSwitch = finder.castView(view, R.id.facebookLoginSwitch, "field 'facebookLoginSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
  }

  @Override public void unbind(T target) {
    target.facebookLink = null;
    target.facebookLoginSwitch = null;
    target.loginButton = null;
  }
}
