/*
 * Connects the four annotated fields of SMSCountryChangeNumber to views in its inflated layout,
 * and sends clicks on newNum and numChange to the activity's onClick. unbind clears the same four
 * fields.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class SMSCountryChangeNumber$$ViewBinder<T extends SMSCountryChangeNumber> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not found in source, so each
    // of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.oldNum, "field 'oldNum'");
    target.oldNum = finder.castView(view, R.id.oldNum, "field 'oldNum'");
    view = finder.findRequiredView(source, R.id.newNum, "field 'newNum' and method 'onClick'");
    target.newNum = finder.castView(view, R.id.newNum, "field 'newNum'");
    // DebouncingOnClickListener ignores clicks that arrive right after a handled one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.numChange, "field 'numChange' and method 'onClick'");
    target.numChange = finder.castView(view, R.id.numChange, "field 'numChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.changeScroll, "field 'changeScroll'");
    target.changeScroll = finder.castView(view, R.id.changeScroll, "field 'changeScroll'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.oldNum = null;
    target.newNum = null;
    target.numChange = null;
    target.changeScroll = null;
  }
}
