/*
 * Wires the chat settings screen's four views into their fields by id, casting each to the field's
 * type and failing with the field's name if one is missing. The blocked-contacts row also gets a
 * click listener that passes the clicked view to the screen's onClick. unbind clears the fields
 * but leaves that listener on the view.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class ChatSettings$$ViewBinder<T extends com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.ChatSettings> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lastSeen, "field 'lastSeen'");
    target.lastSeen = finder.castView(view, R.id.lastSeen, "field 'lastSeen'");
    view = finder.findRequiredView(source, R.id.showProfile, "field 'showProfile'");
    target.showProfile = finder.castView(view, R.id.showProfile, "field 'showProfile'");
    view = finder.findRequiredView(source, R.id.readSwitch, "field 'readSwitch'");
    target.readSwitch = finder.castView(view, R.id.readSwitch, "field 'readSwitch'");
    view = finder.findRequiredView(source, R.id.blockedContacts, "field 'blockedContacts' and method 'onClick'");
    target.blockedContacts = finder.castView(view, R.id.blockedContacts, "field 'blockedContacts'");
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lastSeen = null;
    target.showProfile = null;
    target.readSwitch = null;
    target.blockedContacts = null;
  }
}
