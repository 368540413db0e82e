/*
 * Keeps the application context given to init and shows short toasts with it; showOk and showError
 * behave the same. init must run before the first toast, because show uses the stored context as
 * it is.
 */
package com.yq008.basepro.applib.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread: off the main thread they are posted to the main looper.
 */
public class MyToast {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void showOk(String msg) {
        show(msg);
    }

    public static void showError(String msg) {
        show(msg);
    }

    private static void show(final String msg) {
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // On the main thread the toast is shown at once; from any other thread a Handler on the
        // main looper runs it later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
