package com.yq008.basepro.util.rxjava.bean;

/**
 * Work for RxUtil.executeRxTaskInNewThread: doInNewThread off the UI thread, then doInUIThread on
 * it.
 */
public abstract class RxNewThreadUITask<T> {
    public abstract void doInNewThread();

    public abstract void doInUIThread();
}
