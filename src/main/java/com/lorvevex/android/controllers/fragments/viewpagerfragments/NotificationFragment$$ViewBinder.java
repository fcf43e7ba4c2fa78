/*
 * Binds the notification screen's views to a fragment's fields and routes two of them to its click
 * handler. bind looks up each required view by id in source, casts it to the field's type and
 * stores it on the target. For the moveToNetwork and viewToSeeLayout views it also installs a
 * click listener that forwards to target.onClick. unbind clears the same ten fields, so bind must
 * come first and the two lists must stay in step.
 */
package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class NotificationFragment$$ViewBinder<T extends com.lorvevex.android.controllers.fragments.viewpagerfragments.NotificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error raised when the id is absent from the layout, so
    // a missing view fails during binding rather than later.
    view = finder.findRequiredView(source, R.id.notification_list, "field 'notificationList'");
    target.notificationList = finder.castView(view, R.id.notification_list, "field 'notificationList'");
    view = finder.findRequiredView(source, R.id.amountAvail, "field 'amountAvail'");
    target.amountAvail = finder.castView(view, R.id.amountAvail, "field 'amountAvail'");
    view = finder.findRequiredView(source, R.id.noNotification, "field 'noNotification'");
    target.noNotification = finder.castView(view, R.id.noNotification, "field 'noNotification'");
    // This description names both the field and the onClick method because the view found here
    // serves both.
    view = finder.findRequiredView(source, R.id.viewToSeeLayout, "field 'viewToSeeLayout' and method 'onClick'");
    target.viewToSeeLayout = finder.castView(view, R.id.viewToSeeLayout, "field 'viewToSeeLayout'");
    // The debouncing listener drops clicks that come too fast after one already handled, so a
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_coach_mark_home, "field 'coachmarksHome'");
    target.coachmarksHome = finder.castView(view, R.id.rel_coach_mark_home, "field 'coachmarksHome'");
    view = finder.findRequiredView(source, R.id.viewToSee, "field 'viewToSee'");
    target.viewToSee = finder.castView(view, R.id.viewToSee, "field 'viewToSee'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.moveToNetwork, "field 'moveToNetwork' and method 'onClick'");
    target.moveToNetwork = finder.castView(view, R.id.moveToNetwork, "field 'moveToNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyProgress, "field 'moneyProgress'");
    target.moneyProgress = finder.castView(view, R.id.moneyProgress, "field 'moneyProgress'");
    view = finder.findRequiredView(source, R.id.currentAdd, "field 'currentAdd'");
    target.currentAdd = finder.castView(view, R.id.currentAdd, "field 'currentAdd'");
  }

  /**
   * Nulling every bound field drops the fragment's references to views of a layout that is being
   * torn down; any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.notificationList = null;
    target.amountAvail = null;
    target.noNotification = null;
    target.viewToSeeLayout = null;
    target.coachmarksHome = null;
    target.viewToSee = null;
    target.swipeRefreshLayout = null;
    target.moveToNetwork = null;
    target.moneyProgress = null;
    target.currentAdd = null;
  }
}
