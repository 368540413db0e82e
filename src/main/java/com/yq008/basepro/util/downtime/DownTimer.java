package com.yq008.basepro.util.downtime;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Counts down from count seconds, one tick a second on the main thread, and tells the listener
 * when it reaches 0.
 */
public class DownTimer {
    final long count;
    final OnTimeListener listener;

    public DownTimer(long count, OnTimeListener listener) {
        this.count = count;
        this.listener = listener;
    }

    public void start() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(new CountdownFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new OnCompleteAction(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long secondsLeft) {
                        listener.onTimeChanged(secondsLeft);
                    }
                });
    }

    public interface OnTimeListener {
        /**
         * Seconds left: count, count - 1, ..., 0.
         */
        void onTimeChanged(long secondsLeft);

        void onTimeCompleted();
    }
}
