package com.yq008.basepro.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.yq008.basepro.applib.AppApplication;

/**
 * The app's SharedPreferences. The file is looked up on every call, so the singleton holds no
 * context.
 */
public class SPUtil {
    private static final SPUtil instance = new SPUtil();

    private SPUtil() {}

    public static SPUtil getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return AppApplication.context.getSharedPreferences("basepro", Context.MODE_PRIVATE);
    }

    public void saveBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * null when the key was never saved.
     */
    public String getString(String key) {
        return sp().getString(key, null);
    }
}
