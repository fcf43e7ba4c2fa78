package com.lorvevex.android.utilities.helpers.apporganizer;

import android.app.Activity;
import android.view.LayoutInflater;

/**
 * Holds the activity and its inflater for toasts with a custom layout.
 */
public class CustomToast {
    Activity activity;
    LayoutInflater layoutInflater;

    public CustomToast(Activity activity, LayoutInflater layoutInflater) {
        this.activity = activity;
        this.layoutInflater = layoutInflater;
    }
}
