package com.lorvevex.android.utilities.helpers.permissionhelpers;

/**
 * Outcome of a request made through PermissionHandlerUpdated, by request code.
 */
public interface PermissionsResultListener {

    void onPermissionResult(int requestCode, boolean isPermissionGranted);

    /**
     * The user refused: in the system dialog, or in the reason dialog before asking.
     */
    void onPermissionDeny(int requestCode);

    /**
     * The permission was refused before, so a reason should be shown before asking again, e.g.
     * with requestPermissionAfterShowReason.
     */
    void shouldShowPermissionRequestReason(int requestCode);
}
