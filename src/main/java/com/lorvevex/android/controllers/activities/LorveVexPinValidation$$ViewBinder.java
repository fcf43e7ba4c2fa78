/*
 * Connects the PIN screen's views to a LorveVexPinValidation instance. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. It also
 * sends clicks on the PIN text field and the PIN button to the target's single onClick. unbind
 * clears the same four fields, dropping the target's references to the views.
 */
package com.lorvevex.android.controllers.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class LorveVexPinValidation$$ViewBinder<T extends LorveVexPinValidation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the layout; the description string names the
    // field and method for that error message.
    view = (View) finder.findRequiredView(source, R.id.pinEnterText, "field 'pinEnterText' and method 'onClick'");
    target.pinEnterText = (EditText) finder.castView(view, R.id.pinEnterText, "field 'pinEnterText'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pinScroll, "field 'pinScroll'");
    target.pinScroll = (ScrollView) finder.castView(view, R.id.pinScroll, "field 'pinScroll'");
    view = (View) finder.findRequiredView(source, R.id.connectTextView, "field 'connectTextView'");
    target.connectTextView = (TextView) finder.castView(view, R.id.connectTextView, "field 'connectTextView'");
    // The PIN button is a LinearLayout, not a Button, so it is made clickable only through this
    // listener.
    view = (View) finder.findRequiredView(source, R.id.pinCodeButton, "field 'pinCodeButton' and method 'onClick'");
    target.pinCodeButton = (LinearLayout) finder.castView(view, R.id.pinCodeButton, "field 'pinCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.pinEnterText = null;
    target.pinScroll = null;
    target.connectTextView = null;
    target.pinCodeButton = null;
  }
}
