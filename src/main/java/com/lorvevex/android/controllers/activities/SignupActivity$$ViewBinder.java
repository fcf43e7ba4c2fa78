/*
 * Connects SignupActivity's layout views to its fields and sends clicks on the disagree, agree and
 * birthday views to the activity's single onClick method. bind looks up each view by id in source
 * and casts it to the field's type. unbind clears the same ten fields, so it belongs after bind,
 * and the target sees null in them afterwards.
 */
package com.lorvevex.android.controllers.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class SignupActivity$$ViewBinder<T extends SignupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that carries the quoted description when the id is
    // missing from the layout, and castView does the same when the view's class does not match the
    // field type, so a layout mismatch shows up at bind time rather than later.
    view = finder.findRequiredView(source, R.id.privacyTerms, "field 'privacyTerms'");
    target.privacyTerms = (TextView) finder.castView(view, R.id.privacyTerms, "field 'privacyTerms'");
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = (RadioGroup) finder.castView(view, R.id.gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.male, "field 'male'");
    target.male = (RadioButton) finder.castView(view, R.id.male, "field 'male'");
    view = finder.findRequiredView(source, R.id.female, "field 'female'");
    target.female = (RadioButton) finder.castView(view, R.id.female, "field 'female'");
    // The local view is reused, so the listener below attaches to the view just looked up for
    // disagree.
    view = finder.findRequiredView(source, R.id.disagree, "field 'disagree' and method 'onClick'");
    target.disagree = (Button) finder.castView(view, R.id.disagree, "field 'disagree'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
    target.agree = (Button) finder.castView(view, R.id.agree, "field 'agree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fullName, "field 'fullName'");
    target.fullName = (EditText) finder.castView(view, R.id.fullName, "field 'fullName'");
    view = finder.findRequiredView(source, R.id.emailId, "field 'emailId'");
    target.emailId = (EditText) finder.castView(view, R.id.emailId, "field 'emailId'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthDay' and method 'onClick'");
    target.birthDay = (EditText) finder.castView(view, R.id.birthday, "field 'birthDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addImage, "field 'addImage'");
    target.addImage = (ImageView) finder.castView(view, R.id.addImage, "field 'addImage'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references releases the views; any field access after unbind sees null.
    target.privacyTerms = null;
    target.gender = null;
    target.male = null;
    target.female = null;
    target.disagree = null;
    target.agree = null;
    target.fullName = null;
    target.emailId = null;
    target.birthDay = null;
    target.addImage = null;
  }
}
