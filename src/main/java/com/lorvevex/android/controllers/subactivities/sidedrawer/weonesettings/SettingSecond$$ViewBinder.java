/*
 * Connects SettingSecond's layout to its fields and its click handler. bind finds each view by id
 * and stores four of them on the target. Clicks on all five views go to the single target.onClick,
 * which tells them apart by view id. unbind clears the four stored fields; otherSetting is never
 * stored, so it has nothing to clear.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class SettingSecond$$ViewBinder<T extends SettingSecond> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, if the id is missing from the
    // inflated layout, so that layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.chatSetting, "field 'chatSetting' and method 'onClick'");
    target.chatSetting = finder.castView(view, R.id.chatSetting, "field 'chatSetting'");
    // After one click, DebouncingOnClickListener ignores further clicks on any debounced view
    // until the main thread runs a re-enable posted by that click, so a quick double tap starts
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notificationSetting, "field 'notificationSetting' and method 'onClick'");
    target.notificationSetting = finder.castView(view, R.id.notificationSetting, "field 'notificationSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accountSetting, "field 'accountSetting' and method 'onClick'");
    target.accountSetting = finder.castView(view, R.id.accountSetting, "field 'accountSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linkedAccounts, "field 'linkedAccounts' and method 'onClick'");
    target.linkedAccounts = finder.castView(view, R.id.linkedAccounts, "field 'linkedAccounts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // otherSetting is bound only for its click; the view itself is not kept on the target.
    view = finder.findRequiredView(source, R.id.otherSetting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.chatSetting = null;
    target.notificationSetting = null;
    target.accountSetting = null;
    target.linkedAccounts = null;
  }
}
