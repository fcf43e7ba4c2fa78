/*
 * Binds the phone-number screen's views to its activity's fields and routes their clicks to the
 * activity. bind looks up each required view by id in the source, casts it into the matching
 * field, and gives numConnect and mobileNum a listener that calls target.onClick. unbind nulls the
 * same three fields, so it undoes what bind set.
 */
package com.lorvevex.android.controllers.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class PhoneNumberActivity$$ViewBinder<T extends PhoneNumberActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method, for the error reported if the id is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.numConnect, "field 'numConnect' and method 'onClick'");
        target.numConnect = finder.castView(view, R.id.numConnect, "field 'numConnect'");
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap yields
        // one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mobileNum, "field 'mobileNum' and method 'onClick'");
        target.mobileNum = finder.castView(view, R.id.mobileNum, "field 'mobileNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        target.numConnect = null;
        target.mobileNum = null;
        target.scrollView = null;
    }
}
