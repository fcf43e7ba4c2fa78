/*
 * Connects MySurveyActivity's annotated fields to the views in its inflated layout, and routes
 * taps on the submit button back to the activity. bind looks up each of the five views by id,
 * casts it into the matching field, and gives the submit button a debouncing listener that
 * forwards to target.onClick. unbind sets the same five fields back to null.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class MySurveyActivity$$ViewBinder<T extends com.lorvevex.android.controllers.subactivities.sidedrawer.MySurveyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.surveyList, "field 'surveyList'");
    target.surveyList = finder.castView(view, R.id.surveyList, "field 'surveyList'");
    view = finder.findRequiredView(source, R.id.textDou, "field 'textDou'");
    target.textDou = finder.castView(view, R.id.textDou, "field 'textDou'");
    view = finder.findRequiredView(source, R.id.submitSurvey, "field 'submitSurvey' and method 'onClick'");
    target.submitSurvey = finder.castView(view, R.id.submitSurvey, "field 'submitSurvey'");
    // The debouncing listener collapses a quick burst of taps into one call to onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.uiLayout, "field 'uiLayout'");
    target.uiLayout = finder.castView(view, R.id.uiLayout, "field 'uiLayout'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
  }

  /**
   * After unbind, the activity must not touch these fields, because each one is null.
   */
  @Override
  public void unbind(T target) {
    target.surveyList = null;
    target.textDou = null;
    target.submitSurvey = null;
    target.uiLayout = null;
    target.mainLayout = null;
  }
}
