package com.yq008.basepro.applib.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's start-up work: initDataInUIThread on the main thread, then initDataInNewThread and
 * initCrashReport on a thread of their own, after which the service stops.
 */
public abstract class AppInitializeService extends Service {

    public static void start(Context context, Intent intent) {
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        initDataInUIThread();
        new Thread(new Runnable() {
            @Override
            public void run() {
                initDataInNewThread();
                initCrashReport();
                stopSelf(startId);
            }
        }, "init").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void initDataInUIThread();

    public abstract void initDataInNewThread();

    protected abstract void initCrashReport();
}
