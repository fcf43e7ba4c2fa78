/*
 * Binds CarouselActivity's pager and start button from a layout source into the target's fields,
 * sends button clicks to pagerStarted(), and clears both fields again in unbind.
 */
package com.lorvevex.android.controllers.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class CarouselActivity$$ViewBinder<T extends CarouselActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted description if the id is missing, and castView
   * converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wePager, "field 'wePager'");
    target.wePager = finder.castView(view, R.id.wePager, "field 'wePager'");
    view = finder.findRequiredView(source, R.id.pagerStarted, "field 'pagerStarted' and method 'pagerStarted'");
    target.pagerStarted = finder.castView(view, R.id.pagerStarted, "field 'pagerStarted'");
    // The debouncing listener limits how fast repeated taps reach pagerStarted().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.pagerStarted();
      }
    });
  }

  @Override public void unbind(T target) {
    target.wePager = null;
    target.pagerStarted = null;
  }
}
