/*
 * Connects ButterKnife's binding step to ContactLorvevex. bind looks up each of the activity's
 * views by id in the source, casts it into the matching target field, and puts a debouncing click
 * listener on three of them. unbind clears the same fields. bind needs the contact layout to be
 * inflated first, which is why the activity calls ButterKnife.bind(this) only after
 * setContentView.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

/**
 * Binds the seven ContactLorvevex views, and sends clicks on nextButton, addPhoto and faqSection to
 * the one onClick, which switches on the view id.
 */
public class ContactLorvevex$$ViewBinder<T extends com.lorvevex.android.controllers.subactivities.sidedrawer.ContactLorvevex> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id, so renaming an id in the layout without updating the binding breaks the screen at
        // startup.
        view = finder.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClick'");
        // castView converts the view to the field's declared type (LinearLayout here) and reports
        // the description if the view has another type.
        target.nextButton = finder.castView(view, R.id.nextButton, "field 'nextButton'");
        // The listener goes on the looked-up view, which is the same object just stored in
        // target.nextButton.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    // ButterKnife's DebouncingOnClickListener ignores further taps until the
                    // current click has been handled, so a double tap does not start two emails or
                    // two uploads.
                    @Override public void doClick(
                                                  View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.addPhoto, "field 'addPhoto' and method 'onClick'");
        target.addPhoto = finder.castView(view, R.id.addPhoto, "field 'addPhoto'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                                                  View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The next four views are bound as fields only and get no click listener.
        view = finder.findRequiredView(source, R.id.bugImage, "field 'bugImage'");
        target.bugImage = finder.castView(view, R.id.bugImage, "field 'bugImage'");
        view = finder.findRequiredView(source, R.id.bugView, "field 'bugView'");
        target.bugView = finder.castView(view, R.id.bugView, "field 'bugView'");
        view = finder.findRequiredView(source, R.id.descriptionText, "field 'descriptionText'");
        target.descriptionText = finder.castView(view, R.id.descriptionText, "field 'descriptionText'");
        view = finder.findRequiredView(source, R.id.progressUpload, "field 'progressUpload'");
        target.progressUpload = finder.castView(view, R.id.progressUpload, "field 'progressUpload'");
        view = finder.findRequiredView(source, R.id.faqSection, "field 'faqSection' and method 'onClick'");
        target.faqSection = finder.castView(view, R.id.faqSection, "field 'faqSection'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                                                  View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the field references are dropped; the listeners stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.nextButton = null;
        target.addPhoto = null;
        target.bugImage = null;
        target.bugView = null;
        target.descriptionText = null;
        target.progressUpload = null;
        target.faqSection = null;
    }
}
