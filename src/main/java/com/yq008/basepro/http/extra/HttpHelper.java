/*
 * Adds a call's form to a request, runs the blocking perform on a shared pool of daemon threads,
 * and posts either the parsed result or the exception to the listener on the main looper. When
 * IRequestBaseParams is set, it rewrites every form before the form is added; otherwise the
 * parameters go as they are. There is one instance, so base params set once apply to every later
 * send.
 */
package com.yq008.basepro.http.extra;

import android.os.Handler;
import android.os.Looper;

import com.yq008.basepro.http.Logger;
import com.yq008.basepro.http.extra.request.IRequestBaseParams;
import com.yq008.basepro.http.extra.request.ParamsString;
import com.yq008.basepro.http.rest.Request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends requests off the UI thread and hands each result to its listener on the main looper.
 */
public class HttpHelper {
    private static final HttpHelper instance = new HttpHelper();
    /**
     * A cached pool starts a thread for each concurrent request and reuses idle ones; daemon
     * threads don't keep the JVM running.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "http");
            t.setDaemon(true);
            return t;
        }
    });
    private IRequestBaseParams requestBaseParams;

    private HttpHelper() {}

    public static HttpHelper getInstance() {
        return instance;
    }

    public void setRequestBaseParams(IRequestBaseParams requestBaseParams) {
        this.requestBaseParams = requestBaseParams;
    }

    /**
     * Adds the call's form (built by the request base params, when set) to the request and sends it.
     */
    public <T> void send(final Request<T> request, ParamsString params, final ResponseListener<T> listener) {
        // The form is added on the caller's thread before queuing, and getParams returns a copy,
        // so later changes to params don't reach this request.
        request.add(requestBaseParams == null ? params.getParams() : requestBaseParams.getSignParams(params.getParams()));
        final Handler main = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Non-200 replies, I/O errors and parse errors all throw here, so the listener
                    // gets onFailed instead of onResult, on the main thread in both cases.
                    final T result = request.perform();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(result);
                        }
                    });
                } catch (final Exception e) {
                    // Logged only while Logger debug is on.
                    Logger.d("failed " + e);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(e);
                        }
                    });
                }
            }
        });
    }

    public interface ResponseListener<T> {
        void onResult(T result);

        void onFailed(Exception e);
    }
}
