/*
 * Application subclass that resets two static map-state flags on startup, prepares MTTSController
 * and hands further startup work to InitializeService. The flags are plain static fields, so every
 * screen reads and writes the same values without synchronization.
 */
package com.a90.xinyang;

import android.content.Intent;

import com.a90.xinyang.server.InitializeService;
import com.a90.xinyang.util.MTTSController;
import com.amap.api.maps.model.LatLng;
import com.yq008.basepro.applib.AppApplication;
import com.yq008.basepro.http.Logger;

public class MyApp extends AppApplication {
    public static LatLng latLng;
    public static boolean isMoveAmap =false;//判断地图是否移动
    public static boolean isLaction =false;//判断是否已经定位

    @Override
    public void onCreate() {
        // The debug switch is set before super.onCreate runs, while Logger.setDebug is only set
        // after it.
        setIsDebug(true);
        super.onCreate();
        Logger.setDebug(false);
        init();
        // The instance is created with this context before the argument-free init() is called.
        MTTSController.getInstance(this);
        MTTSController.init();
    }
    public static void init(){
        isMoveAmap =false;
        isLaction =false;
    }

    public static void RetrunLaction(){
        isMoveAmap =false;
    }
    public static void MapTouch(){
        isMoveAmap =true;
    }

    @Override
    public void initData() {
        InitializeService.start(context, new Intent(context, InitializeService.class));

    }
}
