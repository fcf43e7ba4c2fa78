/*
 * Finds the eleven views of the about screen by id, casts each to its field's type and stores it
 * in AboutUsActivity. Four of them (the about link, skipButton, replay and versionLayout) get a
 * debounced click listener that forwards the tap to the activity's single onClick, which tells
 * them apart by view id. unbind sets all eleven fields back to null.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is called version but is bound from R.id.versionCode. The message string names the
    // field, so a missing view is reported as 'version'.
    view = finder.findRequiredView(source, R.id.versionCode, "field 'version'");
    target.version = finder.castView(view, R.id.versionCode, "field 'version'");
    view = finder.findRequiredView(source, R.id.pagerText, "field 'pagerText'");
    target.pagerText = finder.castView(view, R.id.pagerText, "field 'pagerText'");
    view = finder.findRequiredView(source, R.id.aboutLorvevex, "field 'aboutLorvevex' and method 'onClick'");
    target.aboutLorvevex = finder.castView(view, R.id.aboutLorvevex, "field 'aboutLorvevex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Each clickable view gets its own listener instance, but every one of them calls the same
    // target.onClick.
    view = finder.findRequiredView(source, R.id.skipButton, "field 'skipButton' and method 'onClick'");
    target.skipButton = finder.castView(view, R.id.skipButton, "field 'skipButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.introVideo, "field 'introVideo'");
    target.introVideo = finder.castView(view, R.id.introVideo, "field 'introVideo'");
    // seekBarVideo, mCurrentTime and mEndTime are bound from ids whose names differ from the
    // fields (mediacontroller_progress, time_current, totalTime). A rename on either side has to
    // keep both in step.
    view = finder.findRequiredView(source, R.id.mediacontroller_progress, "field 'seekBarVideo'");
    target.seekBarVideo = finder.castView(view, R.id.mediacontroller_progress, "field 'seekBarVideo'");
    view = finder.findRequiredView(source, R.id.time_current, "field 'mCurrentTime'");
    target.mCurrentTime = finder.castView(view, R.id.time_current, "field 'mCurrentTime'");
    view = finder.findRequiredView(source, R.id.totalTime, "field 'mEndTime'");
    target.mEndTime = finder.castView(view, R.id.totalTime, "field 'mEndTime'");
    view = finder.findRequiredView(source, R.id.progressVideo, "field 'progressVideo'");
    target.progressVideo = finder.castView(view, R.id.progressVideo, "field 'progressVideo'");
    view = finder.findRequiredView(source, R.id.replay, "field 'replay' and method 'onClick'");
    target.replay = finder.castView(view, R.id.replay, "field 'replay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.versionLayout, "field 'versionLayout' and method 'onClick'");
    target.versionLayout = finder.castView(view, R.id.versionLayout, "field 'versionLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * After unbind, any use of these fields on the activity throws NullPointerException until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.version = null;
    target.pagerText = null;
    target.aboutLorvevex = null;
    target.skipButton = null;
    target.introVideo = null;
    target.seekBarVideo = null;
    target.mCurrentTime = null;
    target.mEndTime = null;
    target.progressVideo = null;
    target.replay = null;
    target.versionLayout = null;
  }
}
