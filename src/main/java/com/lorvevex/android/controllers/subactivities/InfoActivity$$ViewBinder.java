/*
 * Wires InfoActivity's six bound views from the given source, and findRequiredView fails if any id
 * is missing. userFull and makeCall also get click listeners. Both listeners forward to the
 * activity's single onClick, which tells the two views apart by id.
 */
package com.lorvevex.android.controllers.subactivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class InfoActivity$$ViewBinder<T extends InfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userFull, "field 'userFull' and method 'onClick'");
    target.userFull = finder.castView(view, R.id.userFull, "field 'userFull'");
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap on the photo
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mobileNumber, "field 'mobileNumber'");
    target.mobileNumber = finder.castView(view, R.id.mobileNumber, "field 'mobileNumber'");
    view = finder.findRequiredView(source, R.id.mobileText, "field 'mobileText'");
    target.mobileText = finder.castView(view, R.id.mobileText, "field 'mobileText'");
    view = finder.findRequiredView(source, R.id.makeCall, "field 'makeCall' and method 'onClick'");
    target.makeCall = finder.castView(view, R.id.makeCall, "field 'makeCall'");
    // Same forwarding for the call button, so onClick sees either userFull or makeCall as its
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userGender, "field 'userGender'");
    target.userGender = finder.castView(view, R.id.userGender, "field 'userGender'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  /**
   * Nulls each bound field. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.userFull = null;
    target.mobileNumber = null;
    target.mobileText = null;
    target.makeCall = null;
    target.userGender = null;
    target.name = null;
  }
}
