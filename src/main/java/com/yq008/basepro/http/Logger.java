package com.yq008.basepro.http;

import android.util.Log;

/**
 * Logs each request and its reply while debug is on.
 */
public class Logger {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        if (debug) Log.d("http", msg);
    }
}
