/*
 * Wires the video screen's views into its activity's fields, then releases them. bind finds each
 * required view by id in source, casts it to its field's type and stores it on the target. Six
 * views (play/pause, replay, share, send, full screen and the client name) also get a debouncing
 * click listener that forwards to target.onClick, where one switch on the view id handles them
 * all. unbind sets every field back to null so the target no longer holds the view tree.
 */
package com.lorvevex.android.controllers.subactivities;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.like.LikeButton;
import com.lorvevex.android.R;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;
import com.lorvevex.android.utilities.utilssupportclasses.DonutProgress;

public class NewPlayvideoActivity$$ViewBinder<T extends NewPlayvideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each description string names the field, and for
    // clickable views also the method, so a failure message says what the layout lacks.
    View view;
    // findRequiredView does not return null for an absent id; it reports the description instead,
    // so a layout without any of these ids fails at bind time, not later on a null field.
    view = finder.findRequiredView(source, R.id.myImages, "field 'myImages'");
    target.myImages = finder.castView(view, R.id.myImages, "field 'myImages'");
    view = finder.findRequiredView(source, R.id.progressVideo, "field 'progressVideo'");
    target.progressVideo = finder.castView(view, R.id.progressVideo, "field 'progressVideo'");
    // The description names both the field and onClick because this view is stored and also
    // receives a click listener.
    view = finder.findRequiredView(source, R.id.playPauseToggle, "field 'playPauseToggle' and method 'onClick'");
    target.playPauseToggle = finder.castView(view, R.id.playPauseToggle, "field 'playPauseToggle'");
    // DebouncingOnClickListener absorbs rapid repeat clicks and passes the clicked view to the
    // target's shared onClick, which switches on view.getId() to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.replay, "field 'replay' and method 'onClick'");
    target.replay = finder.castView(view, R.id.replay, "field 'replay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar field is bound to R.id.app_bar. The AppBarLayout is bound separately to
    // R.id.appbar_layout further down, and the two ids must not be confused.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.app_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.seekLayout, "field 'seekLayout'");
    target.seekLayout = finder.castView(view, R.id.seekLayout, "field 'seekLayout'");
    view = finder.findRequiredView(source, R.id.commentsList, "field 'commentsList'");
    target.commentsList = finder.castView(view, R.id.commentsList, "field 'commentsList'");
    view = finder.findRequiredView(source, R.id.NoComments, "field 'noComments'");
    target.noComments = finder.castView(view, R.id.NoComments, "field 'noComments'");
    view = finder.findRequiredView(source, R.id.myText, "field 'myText'");
    target.myText = finder.castView(view, R.id.myText, "field 'myText'");
    view = finder.findRequiredView(source, R.id.likeImage, "field 'likeImage'");
    target.likeImage = finder.castView(view, R.id.likeImage, "field 'likeImage'");
    view = finder.findRequiredView(source, R.id.totalLikes, "field 'totalLikes'");
    target.totalLikes = finder.castView(view, R.id.totalLikes, "field 'totalLikes'");
    view = finder.findRequiredView(source, R.id.videoDetailScrollView, "field 'videoDetailScrollView'");
    target.videoDetailScrollView = finder.castView(view, R.id.videoDetailScrollView, "field 'videoDetailScrollView'");
    view = finder.findRequiredView(source, R.id.videoViewContainer, "field 'videoViewContainer'");
    target.videoViewContainer = finder.castView(view, R.id.videoViewContainer, "field 'videoViewContainer'");
    view = finder.findRequiredView(source, R.id.justBelow, "field 'justBelow'");
    target.justBelow = finder.castView(view, R.id.justBelow, "field 'justBelow'");
    view = finder.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = finder.castView(view, R.id.shareBtn, "field 'shareBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = finder.castView(view, R.id.sendBtn, "field 'sendBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.full_btn, "field 'full_btn' and method 'onClick'");
    target.full_btn = finder.castView(view, R.id.full_btn, "field 'full_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoName, "field 'videoName' and method 'onClick'");
    target.videoName = finder.castView(view, R.id.videoName, "field 'videoName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.postTime, "field 'postTime'");
    target.postTime = finder.castView(view, R.id.postTime, "field 'postTime'");
    view = finder.findRequiredView(source, R.id.clientImage, "field 'clientImage'");
    target.clientImage = finder.castView(view, R.id.clientImage, "field 'clientImage'");
    view = finder.findRequiredView(source, R.id.descriptionText, "field 'descriptionText'");
    target.descriptionText = finder.castView(view, R.id.descriptionText, "field 'descriptionText'");
    // The ids and field names differ here: time_current feeds mCurrentTime and totalTime feeds
    // mEndTime. The activity writes the playback position and duration text into these two fields.
    view = finder.findRequiredView(source, R.id.time_current, "field 'mCurrentTime'");
    target.mCurrentTime = finder.castView(view, R.id.time_current, "field 'mCurrentTime'");
    view = finder.findRequiredView(source, R.id.totalTime, "field 'mEndTime'");
    target.mEndTime = finder.castView(view, R.id.totalTime, "field 'mEndTime'");
    // The SeekBar field is bound to the mediacontroller_progress id; the activity replaces the
    // player's own controls with this bar.
    view = finder.findRequiredView(source, R.id.mediacontroller_progress, "field 'seekBarVideo'");
    target.seekBarVideo = finder.castView(view, R.id.mediacontroller_progress, "field 'seekBarVideo'");
    view = finder.findRequiredView(source, R.id.commentprogressBar, "field 'commentprogressBar'");
    target.commentprogressBar = finder.castView(view, R.id.commentprogressBar, "field 'commentprogressBar'");
    view = finder.findRequiredView(source, R.id.sendTextLayout, "field 'sendTextLayout'");
    target.sendTextLayout = finder.castView(view, R.id.sendTextLayout, "field 'sendTextLayout'");
    view = finder.findRequiredView(source, R.id.layoutSeen, "field 'seenVideoLayout'");
    target.seenVideoLayout = finder.castView(view, R.id.layoutSeen, "field 'seenVideoLayout'");
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'donutProgress'");
    target.donutProgress = finder.castView(view, R.id.donut_progress, "field 'donutProgress'");
    view = finder.findRequiredView(source, R.id.donut_layout, "field 'donutLayout'");
    target.donutLayout = finder.castView(view, R.id.donut_layout, "field 'donutLayout'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'");
    target.toolbarText = finder.castView(view, R.id.toolbar_text, "field 'toolbarText'");
  }

  /**
   * Clears every field that bind set. Any later access through the target then finds null rather
   * than a view from a destroyed layout.
   */
  @Override
  public void unbind(T target) {
    target.myImages = null;
    target.progressVideo = null;
    target.playPauseToggle = null;
    target.replay = null;
    target.toolbar = null;
    target.seekLayout = null;
    target.commentsList = null;
    target.noComments = null;
    target.myText = null;
    target.likeImage = null;
    target.totalLikes = null;
    target.videoDetailScrollView = null;
    target.videoViewContainer = null;
    target.justBelow = null;
    target.shareBtn = null;
    target.sendBtn = null;
    target.full_btn = null;
    target.videoName = null;
    target.postTime = null;
    target.clientImage = null;
    target.descriptionText = null;
    target.mCurrentTime = null;
    target.mEndTime = null;
    target.seekBarVideo = null;
    target.commentprogressBar = null;
    target.sendTextLayout = null;
    target.seenVideoLayout = null;
    target.donutProgress = null;
    target.donutLayout = null;
    target.appbarLayout = null;
    target.toolbarText = null;
  }
}
