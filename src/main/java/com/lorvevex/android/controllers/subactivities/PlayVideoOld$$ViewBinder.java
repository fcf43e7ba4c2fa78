/*
 * Finds each view the activity needs in the given source by resource id, casts it to the type of
 * the matching field on the target and stores it there. Every lookup uses findRequiredView, so
 * bind throws as soon as one id is absent from the layout. Six clickable views (likeImage,
 * full_btn, playPauseToggle, shareBtn, sendBtn and replay) also get a debouncing listener that
 * forwards the tap to the target's single onClick method, which tells them apart by view id.
 * unbind clears the same 25 fields that bind set.
 */
package com.lorvevex.android.controllers.subactivities;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

/**
 * T is bounded to PlayVideoOld so the binder can write that activity's view fields directly. Those
 * fields have no access modifier, and this class can reach them because it sits in the same
 * package.
 */
public class PlayVideoOld$$ViewBinder<T extends com.lorvevex.android.controllers.subactivities.PlayVideoOld> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides whether views are looked up in an activity or in a view. The quoted
   * descriptions are used only in the exception message when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myVideos, "field 'myVideos'");
    target.myVideos = finder.castView(view, R.id.myVideos, "field 'myVideos'");
    view = finder.findRequiredView(source, R.id.full_layout, "field 'full_layout'");
    target.full_layout = finder.castView(view, R.id.full_layout, "field 'full_layout'");
    // The id app_bar is stored in the field toolbar. Id and field names do not have to match; the
    // description names the field so an error points at it.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.app_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.commentsList, "field 'commentsList'");
    target.commentsList = finder.castView(view, R.id.commentsList, "field 'commentsList'");
    // Views that are both fields and click targets are looked up twice. The first lookup is cast
    // into the field, and the second is taken as a plain View only to attach the listener.
    view = finder.findRequiredView(source, R.id.likeImage, "field 'likeImage' and method 'onClick'");
    target.likeImage = finder.castView(view, R.id.likeImage, "field 'likeImage'");
    ((View) finder.findRequiredView(source, R.id.likeImage, "method 'onClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
        // Ignores a tap that arrives before its re-enable post has run, so a quick double tap
        // reaches onClick only once.
        @Override public void doClick(
          View p0
        ) {
          // Each of the six click handlers calls the same target.onClick. The activity's switch on
          // view.getId() decides what the tap does.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.videoName, "field 'videoName'");
    target.videoName = finder.castView(view, R.id.videoName, "field 'videoName'");
    view = finder.findRequiredView(source, R.id.myImages, "field 'myImages'");
    target.myImages = finder.castView(view, R.id.myImages, "field 'myImages'");
    view = finder.findRequiredView(source, R.id.descriptionText, "field 'descriptionText'");
    target.descriptionText = finder.castView(view, R.id.descriptionText, "field 'descriptionText'");
    view = finder.findRequiredView(source, R.id.full_btn, "field 'full_btn' and method 'onClick'");
    target.full_btn = finder.castView(view, R.id.full_btn, "field 'full_btn'");
    ((View) finder.findRequiredView(source, R.id.full_btn, "method 'onClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.totalLikes, "field 'totalLikes'");
    target.totalLikes = finder.castView(view, R.id.totalLikes, "field 'totalLikes'");
    view = finder.findRequiredView(source, R.id.playPauseToggle, "field 'playPauseToggle' and method 'onClick'");
    target.playPauseToggle = finder.castView(view, R.id.playPauseToggle, "field 'playPauseToggle'");
    ((View) finder.findRequiredView(source, R.id.playPauseToggle, "method 'onClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = finder.castView(view, R.id.shareBtn, "field 'shareBtn'");
    ((View) finder.findRequiredView(source, R.id.shareBtn, "method 'onClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myText, "field 'myText'");
    target.myText = finder.castView(view, R.id.myText, "field 'myText'");
    view = finder.findRequiredView(source, R.id.postTime, "field 'postTime'");
    target.postTime = finder.castView(view, R.id.postTime, "field 'postTime'");
    view = finder.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = finder.castView(view, R.id.sendBtn, "field 'sendBtn'");
    ((View) finder.findRequiredView(source, R.id.sendBtn, "method 'onClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The resource id NoComments differs in case from the field noComments it fills.
    view = finder.findRequiredView(source, R.id.NoComments, "field 'noComments'");
    target.noComments = finder.castView(view, R.id.NoComments, "field 'noComments'");
    view = finder.findRequiredView(source, R.id.clientImage, "field 'clientImage'");
    target.clientImage = finder.castView(view, R.id.clientImage, "field 'clientImage'");
    view = finder.findRequiredView(source, R.id.videoViewContainer, "field 'videoViewContainer'");
    target.videoViewContainer = finder.castView(view, R.id.videoViewContainer, "field 'videoViewContainer'");
    view = finder.findRequiredView(source, R.id.videoDetailScrollView, "field 'videoDetailScrollView'");
    target.videoDetailScrollView = finder.castView(view, R.id.videoDetailScrollView, "field 'videoDetailScrollView'");
    // The progress bar with id mediacontroller_progress is stored as seekBarVideo, which the
    // activity drives itself.
    view = finder.findRequiredView(source, R.id.mediacontroller_progress, "field 'seekBarVideo'");
    target.seekBarVideo = finder.castView(view, R.id.mediacontroller_progress, "field 'seekBarVideo'");
    view = finder.findRequiredView(source, R.id.justBelow, "field 'justBelow'");
    target.justBelow = finder.castView(view, R.id.justBelow, "field 'justBelow'");
    // The replay id is stored in the field playCompleted and is also wired to onClick, where a
    // replay tap restarts playback.
    view = finder.findRequiredView(source, R.id.replay, "field 'playCompleted' and method 'onClick'");
    target.playCompleted = finder.castView(view, R.id.replay, "field 'playCompleted'");
    ((View) finder.findRequiredView(source, R.id.replay, "method 'onClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // time_current fills mCurrentTime and totalTime fills mEndTime. These are the elapsed and
    // total time labels beside the seek bar.
    view = finder.findRequiredView(source, R.id.time_current, "field 'mCurrentTime'");
    target.mCurrentTime = finder.castView(view, R.id.time_current, "field 'mCurrentTime'");
    view = finder.findRequiredView(source, R.id.totalTime, "field 'mEndTime'");
    target.mEndTime = finder.castView(view, R.id.totalTime, "field 'mEndTime'");
    view = finder.findRequiredView(source, R.id.seekLayout, "field 'seekLayout'");
    target.seekLayout = finder.castView(view, R.id.seekLayout, "field 'seekLayout'");
  }

  /**
   * Nulls every field that bind assigned, so the target no longer holds references to the layout's
   * views. Listeners already set on those views are not removed here. The activity's null checks
   * on seekLayout, commentsList, likeImage and the time labels rely on this clearing.
   */
  @Override public void unbind(T target) {
    target.myVideos = null;
    target.full_layout = null;
    target.toolbar = null;
    target.commentsList = null;
    target.likeImage = null;
    target.videoName = null;
    target.myImages = null;
    target.descriptionText = null;
    target.full_btn = null;
    target.totalLikes = null;
    target.playPauseToggle = null;
    target.shareBtn = null;
    target.myText = null;
    target.postTime = null;
    target.sendBtn = null;
    target.noComments = null;
    target.clientImage = null;
    target.videoViewContainer = null;
    target.videoDetailScrollView = null;
    target.seekBarVideo = null;
    target.justBelow = null;
    target.playCompleted = null;
    target.mCurrentTime = null;
    target.mEndTime = null;
    target.seekLayout = null;
  }
}
