package com.yq008.basepro.applib.widget.recyclerview.listener;

import android.view.View;

public interface OnItemLongClickListener<T, AD> {
    /**
     * true consumes the long press.
     */
    boolean onItemLongClick(AD adapter, View view, T item, int position);
}
