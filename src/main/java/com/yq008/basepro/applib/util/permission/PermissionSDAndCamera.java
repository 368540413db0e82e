package com.yq008.basepro.applib.util.permission;

import android.Manifest;
import android.os.Build;

import com.yq008.basepro.applib.AppActivity;

/**
 * Asks for the camera and picture-storage permissions at once (READ_MEDIA_IMAGES for an app that
 * targets Android 13 or later on such a device); the callback hears when they are held.
 */
public class PermissionSDAndCamera {
    private static final int REQUEST_CODE = 102;

    public PermissionSDAndCamera(AppActivity activity, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= 33 && activity.getApplicationInfo().targetSdkVersion >= 33) {
            activity.askPermissions(REQUEST_CODE, callback,
                    Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            activity.askPermissions(REQUEST_CODE, callback, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
