/*
 * Runs a two-step task with RxJava: the background step on the io scheduler, then the UI step on
 * the Android main thread.
 */
package com.yq008.basepro.util.rxjava;

import com.yq008.basepro.util.rxjava.bean.RxNewThreadUITask;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * doInUIThread is posted to the main looper once doInNewThread returns; if it throws, the
     * error is printed and doInUIThread is skipped.
     */
    public static <T> void executeRxTaskInNewThread(final RxNewThreadUITask<T> task) {
        // fromAction wraps the void call in a Completable that completes when doInNewThread
        // returns and errors if it throws.
        Completable.fromAction(new Action() {
            @Override
            public void run() {
                task.doInNewThread();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        task.doInUIThread();
                    }
                }, new Consumer<Throwable>() {
                    // Giving subscribe an error consumer keeps a failure of doInNewThread off
                    // RxJava's global error handler.
                    @Override
                    public void accept(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }
}
