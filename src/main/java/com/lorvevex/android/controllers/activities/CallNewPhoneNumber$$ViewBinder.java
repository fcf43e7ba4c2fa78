/*
 * Connects CallNewPhoneNumber's layout to its fields. bind looks up six views by id, casts each to
 * its field type and stores it in the activity. It also routes clicks on numConnect and mobileNum
 * to the activity's onClick. unbind clears the same six fields.
 */
package com.lorvevex.android.controllers.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class CallNewPhoneNumber$$ViewBinder<T extends CallNewPhoneNumber> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description text when the id is not in the layout. bind
   * can therefore only run after the activity has set its content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.numConnect, "field 'numConnect' and method 'onClick'");
    target.numConnect = (LinearLayout) finder.castView(view, R.id.numConnect, "field 'numConnect'");
    // The ButterKnife DebouncingOnClickListener ignores clicks that arrive in rapid succession, so
    // a quick double tap on the button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mobileNum, "field 'mobileNum' and method 'onClick'");
    target.mobileNum = (EditText) finder.castView(view, R.id.mobileNum, "field 'mobileNum'");
    // Both clickable views forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = (View) finder.findRequiredView(source, R.id.connectTextView, "field 'connectTextView'");
    target.connectTextView = (TextView) finder.castView(view, R.id.connectTextView, "field 'connectTextView'");
    view = (View) finder.findRequiredView(source, R.id.tick_Single, "field 'tickSingle'");
    target.tickSingle = (ImageView) finder.castView(view, R.id.tick_Single, "field 'tickSingle'");
  }

  /**
   * Clears the fields bound above so the target no longer refers to the views; those fields must
   * not be read after this.
   */
  @Override public void unbind(T target) {
    target.numConnect = null;
    target.mobileNum = null;
    target.scrollView = null;
    target.progressBar = null;
    target.connectTextView = null;
    target.tickSingle = null;
  }
}
