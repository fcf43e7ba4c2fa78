/*
 * Binds OtherSettings' downloadSettings field to the view with that id through ButterKnife's
 * Finder, which fails if the layout lacks it, and clears the field on unbind.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class OtherSettings$$ViewBinder<T extends OtherSettings> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.downloadSettings, "field 'downloadSettings'");
    target.downloadSettings = finder.castView(view, R.id.downloadSettings, "field 'downloadSettings'");
  }

  @Override public void unbind(T target) {
    target.downloadSettings = null;
  }
}
