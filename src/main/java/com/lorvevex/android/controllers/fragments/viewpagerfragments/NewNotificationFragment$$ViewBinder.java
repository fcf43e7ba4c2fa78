/*
 * Connects a NewNotificationFragment's seven view fields to the views of its inflated layout, and
 * later disconnects them. ButterKnife.bind(this, view) in the fragment's onCreateView runs bind.
 * Bind looks up each id in source, casts the view to the field's type and assigns it. The two
 * clickable rows also get a click listener that forwards to the fragment's onClick. Unbind sets
 * every field back to null so the fragment stops holding the views.
 */
package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class NewNotificationFragment$$ViewBinder<T extends com.lorvevex.android.controllers.fragments.viewpagerfragments.NewNotificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in the description string, when the id is absent,
    // so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.notification_list, "field 'notificationList'");
    target.notificationList = finder.castView(view, R.id.notification_list, "field 'notificationList'");
    view = finder.findRequiredView(source, R.id.amountAvail, "field 'amountAvail'");
    target.amountAvail = finder.castView(view, R.id.amountAvail, "field 'amountAvail'");
    view = finder.findRequiredView(source, R.id.noNotification, "field 'noNotification'");
    target.noNotification = finder.castView(view, R.id.noNotification, "field 'noNotification'");
    view = finder.findRequiredView(source, R.id.viewToSeeLayout, "field 'viewToSeeLayout' and method 'onClick'");
    target.viewToSeeLayout = finder.castView(view, R.id.viewToSeeLayout, "field 'viewToSeeLayout'");
    // The debouncing listener drops a second tap that arrives before the first has been handled;
    // both rows share the fragment's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_coach_mark_home, "field 'coachmarksHome'");
    target.coachmarksHome = finder.castView(view, R.id.rel_coach_mark_home, "field 'coachmarksHome'");
    view = finder.findRequiredView(source, R.id.viewToSee, "field 'viewToSee'");
    target.viewToSee = finder.castView(view, R.id.viewToSee, "field 'viewToSee'");
    view = finder.findRequiredView(source, R.id.moveToNetwork, "field 'moveToNetwork' and method 'onClick'");
    target.moveToNetwork = finder.castView(view, R.id.moveToNetwork, "field 'moveToNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.notificationList = null;
    target.amountAvail = null;
    target.noNotification = null;
    target.viewToSeeLayout = null;
    target.coachmarksHome = null;
    target.viewToSee = null;
    target.moveToNetwork = null;
  }
}
