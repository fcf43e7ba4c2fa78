package com.lorvevex.android.utilities.helpers.permissionhelpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Shared runtime permission helper. The screen that asked must pass its
 * onRequestPermissionsResult on to this instance; the result then goes, once, to the listener of
 * the latest request.
 */
public class PermissionHandlerUpdated {

    private static PermissionHandlerUpdated instance;
    private PermissionsResultListener resultListener;

    public static PermissionHandlerUpdated getInstance() {
        if (instance == null) {
            instance = new PermissionHandlerUpdated();
        }
        return instance;
    }

    public boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the system at once, unless the permission was refused before: then the listener's
     * shouldShowPermissionRequestReason is called instead, and nothing is asked yet.
     */
    public void requestPermission(Activity activity, String permission, int requestCode,
                                  PermissionsResultListener listener, int reasonResId) {
        resultListener = listener;
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            listener.shouldShowPermissionRequestReason(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Shows the reason text first; OK asks the system, Cancel reports onPermissionDeny.
     */
    public void requestPermissionAfterShowReason(final Activity activity, final String permission, final int requestCode,
                                                 final PermissionsResultListener listener, int reasonResId) {
        resultListener = listener;
        new AlertDialog.Builder(activity)
                .setMessage(reasonResId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (resultListener == listener) {
                            resultListener = null;
                        }
                        listener.onPermissionDeny(requestCode);
                    }
                })
                .show();
    }

    /**
     * A grant calls onPermissionResult(code, true). A refusal calls onPermissionResult(code,
     * false) and then onPermissionDeny(code).
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Taken and cleared first, so a request made from inside the callbacks keeps its listener.
        PermissionsResultListener listener = resultListener;
        resultListener = null;
        if (listener == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        listener.onPermissionResult(requestCode, granted);
        if (!granted) {
            listener.onPermissionDeny(requestCode);
        }
    }
}
