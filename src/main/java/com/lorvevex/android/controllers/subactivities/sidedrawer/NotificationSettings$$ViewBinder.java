/*
 * Binds NotificationSettings' notifySwitch field to the view with that id through ButterKnife's
 * Finder, failing if the layout lacks it, and clears the reference on unbind.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class NotificationSettings$$ViewBinder<T extends NotificationSettings> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notifySwitch, "field 'notifySwitch'");
    target.notifySwitch = finder.castView(view, R.id.notifySwitch, "field 'notifySwitch'");
  }

  @Override public void unbind(T target) {
    target.notifySwitch = null;
  }
}
