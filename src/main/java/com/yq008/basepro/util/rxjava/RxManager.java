package com.yq008.basepro.util.rxjava;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus across screens. Each screen has its own RxManager; clear() drops that screen's
 * subscriptions. post delivers at once to every live subscriber of the event when called on the
 * main thread, otherwise on the main looper.
 */
public class RxManager {
    private static Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A fresh bus for a fresh app start (AppApplication.onCreate).
     */
    public static void init() {
        bus = PublishSubject.<Object[]>create().toSerialized();
    }

    public void add(final String event, Consumer<Object> consumer) {
        disposables.add(bus.filter(new Predicate<Object[]>() {
            @Override
            public boolean test(Object[] e) {
                return event.equals(e[0]);
            }
        }).map(new Function<Object[], Object>() {
            @Override
            public Object apply(Object[] e) {
                return e[1];
            }
        }).subscribe(consumer));
    }

    /**
     * Without a value the subscribers get the event's name.
     */
    public void post(String event) {
        post(event, event);
    }

    public void post(String event, Object value) {
        final Object[] e = {event, value};
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.onNext(e);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    bus.onNext(e);
                }
            });
        }
    }

    public void clear() {
        disposables.clear();
    }
}
