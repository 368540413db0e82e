/*
 * Receives the clicked row's adapter, view, item and adapter position.
 */
package com.yq008.basepro.applib.widget.recyclerview.listener;

import android.view.View;

public interface OnItemClickListener<T, AD> {
    void onItemClick(AD adapter, View view, T item, int position);
}
