package com.lorvevex.android.utilities.helpers.permissionhelpers;

import android.app.Activity;

/**
 * Older per-screen permission helper, bound to the activity that asks. Requests now go through
 * PermissionHandlerUpdated.
 */
public class PermissionHandler {
    Activity activity;

    public PermissionHandler(Activity activity) {
        this.activity = activity;
    }
}
