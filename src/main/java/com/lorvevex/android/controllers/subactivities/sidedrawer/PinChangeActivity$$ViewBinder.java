/*
 * Binds PinChangeActivity's button, two PIN fields and forgot-PIN text to its fields, and clears
 * them on unbind. Each view is fetched with findRequiredView, which throws with the quoted
 * description if the id is missing, then cast to the field type. The change button and the
 * forgot-PIN text also get a DebouncingOnClickListener that forwards to target.onClick, where the
 * view id picks the action.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class PinChangeActivity$$ViewBinder<T extends com.lorvevex.android.controllers.subactivities.sidedrawer.PinChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pinChange, "field 'pinChange' and method 'onClick'");
    target.pinChange = finder.castView(view, R.id.pinChange, "field 'pinChange'");
    // The listener is set on the view itself, so unbind, which only nulls the fields, leaves it
    // attached.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.newPin, "field 'newPin'");
    target.newPin = finder.castView(view, R.id.newPin, "field 'newPin'");
    view = finder.findRequiredView(source, R.id.oldPin, "field 'oldPin'");
    target.oldPin = finder.castView(view, R.id.oldPin, "field 'oldPin'");
    view = finder.findRequiredView(source, R.id.forgotPin, "field 'forgotPin' and method 'onClick'");
    target.forgotPin = finder.castView(view, R.id.forgotPin, "field 'forgotPin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.pinChange = null;
    target.newPin = null;
    target.oldPin = null;
    target.forgotPin = null;
  }
}
