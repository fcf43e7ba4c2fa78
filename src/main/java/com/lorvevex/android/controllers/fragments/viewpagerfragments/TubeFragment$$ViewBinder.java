/*
 * Connects TubeFragment's six @Bind fields to views: bind finds each id in the source view and
 * casts it into the matching field, and unbind sets the same six fields back to null.
 * ButterKnife.bind(this, view) in onCreateView and ButterKnife.unbind(this) in onDestroyView drive
 * these two methods, so the fields are non-null only between those two calls.
 */
package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class TubeFragment$$ViewBinder<T extends com.lorvevex.android.controllers.fragments.viewpagerfragments.TubeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing from the source view, so all six ids must exist
    // in the inflated tube_fragment layout; the string names the field in that error.
    view = finder.findRequiredView(source, R.id.tubeList, "field 'tubeList'");
    target.tubeList = finder.castView(view, R.id.tubeList, "field 'tubeList'");
    view = finder.findRequiredView(source, R.id.tubeCoachMark, "field 'tubeCoachMark'");
    target.tubeCoachMark = finder.castView(view, R.id.tubeCoachMark, "field 'tubeCoachMark'");
    view = finder.findRequiredView(source, R.id.tubeProgress, "field 'tubeProgress'");
    target.tubeProgress = finder.castView(view, R.id.tubeProgress, "field 'tubeProgress'");
    view = finder.findRequiredView(source, R.id.noTubeElement, "field 'noTubeElement'");
    target.noTubeElement = finder.castView(view, R.id.noTubeElement, "field 'noTubeElement'");
    view = finder.findRequiredView(source, R.id.fillerTube, "field 'fillerTube'");
    target.fillerTube = finder.castView(view, R.id.fillerTube, "field 'fillerTube'");
    view = finder.findRequiredView(source, R.id.updatingText, "field 'updatingText'");
    target.updatingText = finder.castView(view, R.id.updatingText, "field 'updatingText'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's null checks on these views, in its network callbacks and event handler, rely
    // on this clearing after onDestroyView.
    target.tubeList = null;
    target.tubeCoachMark = null;
    target.tubeProgress = null;
    target.noTubeElement = null;
    target.fillerTube = null;
    target.updatingText = null;
  }
}
