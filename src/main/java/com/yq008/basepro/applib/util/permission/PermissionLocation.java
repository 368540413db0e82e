package com.yq008.basepro.applib.util.permission;

import android.Manifest;

import com.yq008.basepro.applib.AppActivity;

/**
 * Asks for the location permissions at once; the callback hears when they are held.
 */
public class PermissionLocation {
    private static final int REQUEST_CODE = 101;

    public PermissionLocation(AppActivity activity, PermissionCallback callback) {
        activity.askPermissions(REQUEST_CODE, callback,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
