/*
 * Inflates every row from one data-binding layout, passes its root to AutoUtils.auto and wraps it
 * in a RecycleBindingHolder. On each bind, the base adapter's convert passes the holder and its
 * binding to the subclass, then executePendingBindings applies the new values at once rather than
 * on the next frame.
 */
package com.yq008.basepro.applib.widget.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yq008.basepro.util.autolayout.utils.AutoUtils;

/**
 * Rows of one data-binding layout; convert fills a row, and its bindings run right after.
 */
public abstract class RecyclerBindingAdapter<T> extends RecyclerBaseAdapter<T, RecycleBindingHolder> {
    private final int layoutResId;

    public RecyclerBindingAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public RecycleBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
        AutoUtils.auto(binding.getRoot());
        return new RecycleBindingHolder(binding);
    }

    @Override
    protected void convert(RecycleBindingHolder holder, T item) {
        convert(holder, holder.binding, item);
        // Running the bindings now lets the row be measured with its new data.
        holder.binding.executePendingBindings();
    }

    protected abstract void convert(RecycleBindingHolder holder, ViewDataBinding binding, T item);
}
