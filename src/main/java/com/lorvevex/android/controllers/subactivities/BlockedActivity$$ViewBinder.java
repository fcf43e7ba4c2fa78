/*
 * Connects a BlockedActivity's two bound fields to their views. bind looks up each id in the given
 * source, requires it to exist, and casts it into the target's field. unbind clears both fields,
 * so the activity no longer holds the views.
 */
package com.lorvevex.android.controllers.subactivities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class BlockedActivity$$ViewBinder<T extends BlockedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blockList, "field 'blockList'");
    target.blockList = finder.castView(view, R.id.blockList, "field 'blockList'");
    view = finder.findRequiredView(source, R.id.noBlocked, "field 'noBlocked'");
    target.noBlocked = finder.castView(view, R.id.noBlocked, "field 'noBlocked'");
  }

  @Override public void unbind(T target) {
    target.blockList = null;
    target.noBlocked = null;
  }
}
