/*
 * One shared instance reads values through the application context: the app's version code, a
 * device id, and the status bar height from the system dimension.
 */
package com.yq008.basepro.util;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;

import com.yq008.basepro.applib.AppApplication;

import java.util.UUID;

public class AppHelper {
    private static final AppHelper instance = new AppHelper();

    private AppHelper() {}

    public static AppHelper getInstance() {
        return instance;
    }

    /**
     * 0 when the package can't be read.
     */
    public int getVersionCode() {
        try {
            return AppApplication.context.getPackageManager()
                    .getPackageInfo(AppApplication.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * A stable device id that needs no phone-state permission: ANDROID_ID, or, where the device has
     * none, a random id kept in SPUtil.
     */
    public String getIMEI() {
        // ANDROID_ID can be read without any permission.
        String id = Settings.Secure.getString(AppApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            // When the stored value is null, a random UUID with its four dashes removed (32 hex
            // characters) is saved and returned; later calls return the saved one.
            id = SPUtil.getInstance().getString("device_id");
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                SPUtil.getInstance().saveString("device_id", id);
            }
        }
        return id;
    }

    public int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension doesn't exist, and the height is then 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
