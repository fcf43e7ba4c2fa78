/*
 * Assigns DrawerActivity's views to its fields when binding: each of twelve views is looked up by
 * resource id, cast to the field's declared type and written straight onto the target, so those
 * fields cannot be private. Eight of them, the drawer entries and the invite button, also get a
 * click listener. Each listener forwards to the single target.onClick, which tells the views apart
 * by id. unbind clears all twelve fields so the activity no longer holds the views. bind reads
 * from source, so it must run after the layout has been set.
 */
package com.lorvevex.android.controllers.activities;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;

public class DrawerActivity$$ViewBinder<T extends DrawerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup only labels the error raised when a required id
   * is absent from source; findRequiredView throws rather than returning null, so a missing id
   * stops binding at once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile, "field 'profile' and method 'onClick'");
    target.profile = finder.castView(view, R.id.profile, "field 'profile'");
    // DebouncingOnClickListener shares one enabled flag across all such listeners and resets it on
    // the next main-thread post, so a second tap in the same frame is dropped; p0 is the clicked
    // view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.network, "field 'network' and method 'onClick'");
    target.network = finder.castView(view, R.id.network, "field 'network'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutUs, "field 'aboutUs' and method 'onClick'");
    target.aboutUs = finder.castView(view, R.id.aboutUs, "field 'aboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inviteFriends, "field 'inviteFriends' and method 'onClick'");
    target.inviteFriends = finder.castView(view, R.id.inviteFriends, "field 'inviteFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // userImages and userName are display-only, so they are bound without a listener.
    view = finder.findRequiredView(source, R.id.userImages, "field 'userImages'");
    target.userImages = finder.castView(view, R.id.userImages, "field 'userImages'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.payInfo, "field 'payInfo' and method 'onClick'");
    target.payInfo = finder.castView(view, R.id.payInfo, "field 'payInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profileIcon, "field 'profileIcon' and method 'onClick'");
    target.profileIcon = finder.castView(view, R.id.profileIcon, "field 'profileIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mySurvey, "field 'mySurvey' and method 'onClick'");
    target.mySurvey = finder.castView(view, R.id.mySurvey, "field 'mySurvey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id here: root_coordinator is stored in mCoordinator.
    view = finder.findRequiredView(source, R.id.root_coordinator, "field 'mCoordinator'");
    target.mCoordinator = finder.castView(view, R.id.root_coordinator, "field 'mCoordinator'");
    view = finder.findRequiredView(source, R.id.connected, "field 'connected'");
    target.connected = finder.castView(view, R.id.connected, "field 'connected'");
  }

  /**
   * Nulls exactly the twelve fields set in bind; a field added to bind has to be cleared here as
   * well.
   */
  @Override public void unbind(T target) {
    target.profile = null;
    target.network = null;
    target.aboutUs = null;
    target.setting = null;
    target.inviteFriends = null;
    target.userImages = null;
    target.userName = null;
    target.payInfo = null;
    target.profileIcon = null;
    target.mySurvey = null;
    target.mCoordinator = null;
    target.connected = null;
  }
}
