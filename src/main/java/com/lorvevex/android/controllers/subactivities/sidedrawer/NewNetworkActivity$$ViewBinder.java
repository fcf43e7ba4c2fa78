/*
 * Copies eleven views from the activity's layout into the matching fields of a NewNetworkActivity,
 * and makes taps on the refresh view call the activity's onClick. bind looks up each view by id
 * and casts it to the field's type. unbind clears those same fields afterwards.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;

public class NewNetworkActivity$$ViewBinder<T extends NewNetworkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source, and
        // the description string is the field name reported in that error.
        view = finder.findRequiredView(source, R.id.networkList, "field 'networkList'");
        // castView casts the found view to the declared type of the target field, reusing the id
        // and description for the error if the cast fails.
        target.networkList = finder.castView(view, R.id.networkList, "field 'networkList'");
        view = finder.findRequiredView(source, R.id.personSalary0, "field 'personSalary0'");
        target.personSalary0 = finder.castView(view, R.id.personSalary0, "field 'personSalary0'");
        view = finder.findRequiredView(source, R.id.levelperson0, "field 'levelperson0'");
        target.levelperson0 = finder.castView(view, R.id.levelperson0, "field 'levelperson0'");
        view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
        // The layout id and the field name differ here, so the description names the field, not
        // the id.
        view = finder.findRequiredView(source, R.id.rel_coach_mark_network, "field 'netWorkCoachmark'");
        target.netWorkCoachmark = finder.castView(view, R.id.rel_coach_mark_network, "field 'netWorkCoachmark'");
        view = finder.findRequiredView(source, R.id.noTreeText, "field 'noTreeText'");
        target.noTreeText = finder.castView(view, R.id.noTreeText, "field 'noTreeText'");
        view = finder.findRequiredView(source, R.id.no_internet_image, "field 'noInternetImage'");
        target.noInternetImage = finder.castView(view, R.id.no_internet_image, "field 'noInternetImage'");
        view = finder.findRequiredView(source, R.id.userTreeImage, "field 'userAvatar'");
        target.userAvatar = finder.castView(view, R.id.userTreeImage, "field 'userAvatar'");
        view = finder.findRequiredView(source, R.id.mRoot, "field 'mRoot'");
        target.mRoot = finder.castView(view, R.id.mRoot, "field 'mRoot'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        // This one view fills a field and also drives a click handler, so its description names
        // both.
        view = finder.findRequiredView(source, R.id.refresh_Profile, "field 'refreshProfile' and method 'onClick'");
        target.refreshProfile = finder.castView(view, R.id.refresh_Profile, "field 'refreshProfile'");
        // The debouncing listener drops taps that arrive before the previous tap has finished
        // being handled, so a burst of taps reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // The tapped view is passed through so onClick can tell which id was
                        // pressed by switching on it.
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is reset here, so the activity stops referencing the views;
        // the click listener stays attached to the refresh view itself.
        target.networkList = null;
        target.personSalary0 = null;
        target.levelperson0 = null;
        target.mainLayout = null;
        target.netWorkCoachmark = null;
        target.noTreeText = null;
        target.noInternetImage = null;
        target.userAvatar = null;
        target.mRoot = null;
        target.progressBar = null;
        target.refreshProfile = null;
    }
}
