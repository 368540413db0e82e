package com.yq008.basepro.applib.util.permission;

import android.support.annotation.NonNull;

import com.yq008.basepro.applib.AppActivity;
import com.yq008.basepro.applib.widget.dialog.MyDialog;

import java.util.List;

/**
 * The answer to a permission request of an AppActivity.
 */
public abstract class PermissionCallback {
    private final AppActivity activity;

    public PermissionCallback(AppActivity activity) {
        this.activity = activity;
    }

    /**
     * Every permission asked for is held.
     */
    public abstract void onSucceed(int requestCode, @NonNull List<String> grantPermissions);

    /**
     * The user refused some: tells them the feature needs them.
     */
    public void onDenied(List<String> deniedPermissions) {
        new MyDialog(activity).showCancle("未获得所需权限，请在系统设置中允许后重试");
    }
}
