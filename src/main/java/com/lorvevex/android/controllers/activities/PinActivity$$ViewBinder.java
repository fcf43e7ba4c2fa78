/*
 * Binds PinActivity's connect row, pin field, scroll view, progress bar, status text and tick icon
 * from a layout source. The connect row and pin field both send clicks to the target's
 * onClick(View), which tells them apart by id, and unbind clears all six fields.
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

public class PinActivity$$ViewBinder<T extends PinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description when the id is missing; for the two clickable
    // views one lookup supplies both the field and the listener target.
    view = finder.findRequiredView(source, R.id.pin_connect, "field 'pinConnect' and method 'onClick'");
    target.pinConnect = finder.castView(view, R.id.pin_connect, "field 'pinConnect'");
    // The debouncing listener limits how fast repeated taps reach onClick and start a pin request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pin, "field 'pin' and method 'onClick'");
    target.pin = finder.castView(view, R.id.et_pin, "field 'pin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The layout id tv_connect feeds the field textConnect, and tick_Single feeds tickSingle, so a
    // rename on either side must be matched here.
    view = finder.findRequiredView(source, R.id.tv_connect, "field 'textConnect'");
    target.textConnect = finder.castView(view, R.id.tv_connect, "field 'textConnect'");
    view = finder.findRequiredView(source, R.id.tick_Single, "field 'tickSingle'");
    target.tickSingle = finder.castView(view, R.id.tick_Single, "field 'tickSingle'");
  }

  @Override public void unbind(T target) {
    target.pinConnect = null;
    target.pin = null;
    target.scrollView = null;
    target.progressBar = null;
    target.textConnect = null;
    target.tickSingle = null;
  }
}
