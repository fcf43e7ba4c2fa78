/*
 * Binds FaqActivity's WebView and progress bar from the faq layout by id, failing with the field
 * description if either id is absent. No click listeners are installed.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class FaqActivity$$ViewBinder<T extends com.lorvevex.android.controllers.subactivities.sidedrawer.FaqActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.faqView, "field 'faqView'");
        target.faqView = finder.castView(view, R.id.faqView, "field 'faqView'");
        view = finder.findRequiredView(source, R.id.faqProgress, "field 'faqProgress'");
        target.faqProgress = finder.castView(view, R.id.faqProgress, "field 'faqProgress'");
    }

    /**
     * Drops both field references when the binding is released.
     */
    @Override public void unbind(T target) {
        target.faqView = null;
        target.faqProgress = null;
    }
}
