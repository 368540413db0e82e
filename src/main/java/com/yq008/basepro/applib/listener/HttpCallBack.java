package com.yq008.basepro.applib.listener;

/**
 * Gets the parsed reply of a request on the UI thread; what is the request's number on its screen.
 */
public interface HttpCallBack<T> {
    void onSucceed(int what, T response);
}
