/*
 * Fills the four view fields of a ChangeNumber screen from the given source and routes clicks on
 * the new-number field and the change button to the target's onClick. unbind nulls the same four
 * fields, so the target holds no view references after it.
 */
package com.lorvevex.android.controllers.subactivities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

@SuppressWarnings("all")
public class ChangeNumber$$ViewBinder<T extends com.lorvevex.android.controllers.subactivities.ChangeNumber> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here with the quoted
    // description naming the field, not later with a null field.
    view = finder.findRequiredView(source, R.id.oldNum, "field 'oldNum'");
    target.oldNum = (TextView) finder.castView(view, R.id.oldNum, "field 'oldNum'");
    view = finder.findRequiredView(source, R.id.newNum, "field 'newNum' and method 'onClick'");
    target.newNum = (EditText) finder.castView(view, R.id.newNum, "field 'newNum'");
    // The debouncing listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.numChange, "field 'numChange' and method 'onClick'");
    target.numChange = (Button) finder.castView(view, R.id.numChange, "field 'numChange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.changeScroll, "field 'changeScroll'");
    target.changeScroll = (ScrollView) finder.castView(view, R.id.changeScroll, "field 'changeScroll'");
  }

  /**
   * Clears exactly the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.oldNum = null;
    target.newNum = null;
    target.numChange = null;
    target.changeScroll = null;
  }
}
