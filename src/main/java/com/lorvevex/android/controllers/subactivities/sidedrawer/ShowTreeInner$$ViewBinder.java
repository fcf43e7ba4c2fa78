/*
 * Wires the level-tree screen's three views into the activity's fields by id, and clears them
 * again. bind finds each required view in the source and casts it to the field's type before
 * assigning it, so a missing id stops binding with the field's name in the message. unbind sets
 * the same three fields back to null.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class ShowTreeInner$$ViewBinder<T extends com.lorvevex.android.controllers.subactivities.sidedrawer.ShowTreeInner> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personNameMobile, "field 'networkPersonList'");
    target.networkPersonList = finder.castView(view, R.id.personNameMobile, "field 'networkPersonList'");
    view = finder.findRequiredView(source, R.id.fillerImage, "field 'fillerImage'");
    target.fillerImage = finder.castView(view, R.id.fillerImage, "field 'fillerImage'");
    view = finder.findRequiredView(source, R.id.clickableLayout, "field 'recyclerLayout'");
    target.recyclerLayout = finder.castView(view, R.id.clickableLayout, "field 'recyclerLayout'");
  }

  @Override
  public void unbind(T target) {
    target.networkPersonList = null;
    target.fillerImage = null;
    target.recyclerLayout = null;
  }
}
