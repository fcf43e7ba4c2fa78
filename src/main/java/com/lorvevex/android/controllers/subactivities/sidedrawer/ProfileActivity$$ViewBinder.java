/*
 * Connects the profile screen's layout views to the activity's fields and sends five of them to
 * the activity's single onClick handler, in the form ButterKnife's generated binders use. bind has
 * to run after the activity's content view is set, because every lookup is by id in the source
 * passed in. unbind clears the same seventeen fields, so the activity stops holding its views once
 * the binding ends.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;

/**
 * The type bound T lets one binder serve ProfileActivity and any subclass, since it only touches
 * fields and the onClick method the activity declares.
 */
public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout missing any of these ids makes the whole bind
   * fail at once. The quoted description names the field in that error, and castView then checks
   * that the view matches the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fullName, "field 'fullName'");
    target.fullName = (EditText) finder.castView(view, R.id.fullName, "field 'fullName'");
    // birthday is both a stored field and a click target, so the same view gets a listener right
    // after it is assigned.
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onClick'");
    target.birthday = (EditText) finder.castView(view, R.id.birthday, "field 'birthday'");
    // The debouncing listener drops repeat clicks that arrive before the first one is handled. All
    // five click targets forward to target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = (EditText) finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = (EditText) finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.pincode, "field 'pincode'");
    target.pincode = (EditText) finder.castView(view, R.id.pincode, "field 'pincode'");
    view = finder.findRequiredView(source, R.id.updateCredentials, "field 'updateCredentials' and method 'onClick'");
    target.updateCredentials = (Button) finder.castView(view, R.id.updateCredentials, "field 'updateCredentials'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refferalCode, "field 'refferalCode' and method 'onClick'");
    target.refferalCode = (TextView) finder.castView(view, R.id.refferalCode, "field 'refferalCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addImages, "field 'addImages' and method 'onClick'");
    target.addImages = (UserAvatar) finder.castView(view, R.id.addImages, "field 'addImages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = (RadioGroup) finder.castView(view, R.id.gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.male, "field 'male'");
    target.male = (RadioButton) finder.castView(view, R.id.male, "field 'male'");
    view = finder.findRequiredView(source, R.id.female, "field 'female'");
    target.female = (RadioButton) finder.castView(view, R.id.female, "field 'female'");
    view = finder.findRequiredView(source, R.id.progressUpload, "field 'progressUpload'");
    target.progressUpload = (ProgressBar) finder.castView(view, R.id.progressUpload, "field 'progressUpload'");
    // The field name differs from the layout id here, so the id, not the field name, decides which
    // view is bound.
    view = finder.findRequiredView(source, R.id.rel_coach_mark_profile, "field 'profileCoachmark'");
    target.profileCoachmark = (RelativeLayout) finder.castView(view, R.id.rel_coach_mark_profile, "field 'profileCoachmark'");
    view = finder.findRequiredView(source, R.id.birthTextInput, "field 'birthTextInput'");
    target.birthTextInput = (TextInputLayout) finder.castView(view, R.id.birthTextInput, "field 'birthTextInput'");
    // The id spelling refresh_Profile must match the layout exactly; the field refreshProfile is
    // only the Java-side name.
    view = finder.findRequiredView(source, R.id.refresh_Profile, "field 'refreshProfile' and method 'onClick'");
    target.refreshProfile = (ImageView) finder.castView(view, R.id.refresh_Profile, "field 'refreshProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.validateProgress, "field 'validateProgress'");
    target.validateProgress = (ProgressBar) finder.castView(view, R.id.validateProgress, "field 'validateProgress'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.fullName = null;
    target.birthday = null;
    target.email = null;
    target.number = null;
    target.pincode = null;
    target.updateCredentials = null;
    target.refferalCode = null;
    target.addImages = null;
    target.gender = null;
    target.male = null;
    target.female = null;
    target.progressUpload = null;
    target.profileCoachmark = null;
    target.birthTextInput = null;
    target.refreshProfile = null;
    target.progressBar = null;
    target.validateProgress = null;
  }
}
