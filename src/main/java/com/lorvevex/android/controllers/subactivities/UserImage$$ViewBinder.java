/*
 * Binds the two image views of the UserImage layout into the activity's fields and sends taps on
 * the save view to the activity's onClick. unbind clears both fields.
 */
package com.lorvevex.android.controllers.subactivities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class UserImage$$ViewBinder<T extends UserImage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userImage, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.userImage, "field 'userImage'");
    // The debouncing listener lets one tap through and ignores the taps that follow it in the same
    // frame, so one tap starts one save.
    view = finder.findRequiredView(source, R.id.saveImage, "field 'saveImage' and method 'onClick'");
    target.saveImage = finder.castView(view, R.id.saveImage, "field 'saveImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.userImage = null;
    target.saveImage = null;
  }
}
