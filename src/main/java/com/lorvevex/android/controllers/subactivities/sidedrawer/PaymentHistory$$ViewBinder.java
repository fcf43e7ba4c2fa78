/*
 * Binds the four views that PaymentHistory uses to its package-visible fields, and clears them
 * again. bind looks up each id in source with findRequiredView, which throws if the view is
 * absent, then casts it to the field's type. The quoted text names the field in that error. unbind
 * sets the same four fields back to null.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class PaymentHistory$$ViewBinder<T extends com.lorvevex.android.controllers.subactivities.sidedrawer.PaymentHistory> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fillerLayout, "field 'fillerLayout'");
    target.fillerLayout = finder.castView(view, R.id.fillerLayout, "field 'fillerLayout'");
    view = finder.findRequiredView(source, R.id.paymentHistoryList, "field 'paymentHistoryList'");
    target.paymentHistoryList = finder.castView(view, R.id.paymentHistoryList, "field 'paymentHistoryList'");
    view = finder.findRequiredView(source, R.id.noPaymentText, "field 'noPaymentText'");
    target.noPaymentText = finder.castView(view, R.id.noPaymentText, "field 'noPaymentText'");
    // The swipeRefreshLayout field is filled from the view whose id is swipeToRefresh; the field
    // name and the id differ.
    view = finder.findRequiredView(source, R.id.swipeToRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeToRefresh, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.fillerLayout = null;
    target.paymentHistoryList = null;
    target.noPaymentText = null;
    target.swipeRefreshLayout = null;
  }
}
