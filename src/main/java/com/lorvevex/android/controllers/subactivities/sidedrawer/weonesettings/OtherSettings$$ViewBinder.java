/*
 * Binds the downloadSettings switch from the source into the OtherSettings target's field, failing
 * if the id is missing. unbind sets the field back to null so the view is no longer referenced.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class OtherSettings$$ViewBinder<T extends OtherSettings> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.downloadSettings, "field 'downloadSettings'");
    target.downloadSettings = finder.castView(view, R.id.downloadSettings, "field 'downloadSettings'");
  }

  @Override
  public void unbind(T target) {
    target.downloadSettings = null;
  }
}
