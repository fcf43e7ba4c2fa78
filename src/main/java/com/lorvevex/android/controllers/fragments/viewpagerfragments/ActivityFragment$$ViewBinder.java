/*
 * Copies view references from the inflated fragment layout into ActivityFragment's fields and
 * clears them again. ButterKnife.bind in the fragment's onCreateView runs bind, and unbind sets
 * the same five fields back to null.
 */
package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

/**
 * Class for ActivityFragment$$ViewBinder
 */
public class ActivityFragment$$ViewBinder<T extends com.lorvevex.android.controllers.fragments.viewpagerfragments.ActivityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view and cast to the field's declared type, so a layout
   * missing one of these ids fails here instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activityRecycler, "field 'activityRecycler'");
    target.activityRecycler = finder.castView(view, R.id.activityRecycler, "field 'activityRecycler'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.noDataImage, "field 'noDataImage'");
    target.noDataImage = finder.castView(view, R.id.noDataImage, "field 'noDataImage'");
    view = finder.findRequiredView(source, R.id.noDataLayout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.updatingText, "field 'updatingText'");
    target.updatingText = finder.castView(view, R.id.updatingText, "field 'updatingText'");
  }

  /**
   * Drops every bound view reference so the fragment no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.activityRecycler = null;
    target.noDataText = null;
    target.noDataImage = null;
    target.noDataLayout = null;
    target.updatingText = null;
  }
}
