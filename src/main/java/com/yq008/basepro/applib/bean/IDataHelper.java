package com.yq008.basepro.applib.bean;

import android.os.Bundle;

/**
 * Keeps one piece of app data across screens and saved instance state.
 */
public interface IDataHelper<T> {
    T get(Bundle savedInstanceState);

    void save(Bundle savedInstanceState, T t);

    void update(T t);
}
