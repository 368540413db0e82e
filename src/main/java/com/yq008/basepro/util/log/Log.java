package com.yq008.basepro.util.log;

import com.yq008.basepro.App;

/**
 * Logs only while App.isDebug is set.
 */
public class Log {
    private static final String TAG = "basepro";

    public static void e(String msg) {
        if (App.isDebug) android.util.Log.e(TAG, msg);
    }
}
