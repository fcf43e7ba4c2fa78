/*
 * Connects the ChatSettings layout to the activity. Each bound field is looked up by id as a
 * required view, cast to the field's type and stored. Clicks on the blocked-contacts row are
 * passed to the activity's onClick through a debouncing listener, and unbind nulls the same four
 * fields.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class ChatSettings$$ViewBinder<T extends ChatSettings> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lastSeen, "field 'lastSeen'");
    target.lastSeen = finder.castView(view, R.id.lastSeen, "field 'lastSeen'");
    view = finder.findRequiredView(source, R.id.showProfile, "field 'showProfile'");
    target.showProfile = finder.castView(view, R.id.showProfile, "field 'showProfile'");
    view = finder.findRequiredView(source, R.id.readSwitch, "field 'readSwitch'");
    target.readSwitch = finder.castView(view, R.id.readSwitch, "field 'readSwitch'");
    // One lookup serves both the field and the click handler, so the description names both for
    // ButterKnife's missing-view error.
    view = finder.findRequiredView(source, R.id.blockedContacts, "field 'blockedContacts' and method 'onClick'");
    target.blockedContacts = finder.castView(view, R.id.blockedContacts, "field 'blockedContacts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the four fields drops the activity's references to the bound views.
    target.lastSeen = null;
    target.showProfile = null;
    target.readSwitch = null;
    target.blockedContacts = null;
  }
}
