/*
 * At start-up the shared static state is set in a fixed order: the application context, an emptied
 * data map, RxManager, auto-layout config, MyToast and Logger's debug flag, and only then the
 * subclass's initData.
 */
package com.yq008.basepro.applib;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.yq008.basepro.App;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.Logger;
import com.yq008.basepro.util.autolayout.config.AutoLayoutConifg;
import com.yq008.basepro.util.rxjava.RxManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the library up when the app starts, then calls initData.
 */
public abstract class AppApplication extends Application {
    /**
     * App-wide data shared by screens, by key.
     */
    public static final Map<String, Object> data = new HashMap<>();
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // context is stored before any set-up call and before initData, so code run from initData
        // can already read it.
        context = this;
        data.clear();
        RxManager.init();
        AutoLayoutConifg.getInstance().init(this);
        MyToast.init(this);
        // Logger takes App.isDebug as it stands here, so setIsDebug must run before
        // super.onCreate; a later call changes only the static flag.
        Logger.setDebug(App.isDebug);
        initData();
    }

    public void setIsDebug(boolean isDebug) {
        App.isDebug = isDebug;
    }

    public abstract void initData();
}
