/*
 * Holds a row's data binding and caches findViewById results by id in a SparseArray. An id that is
 * found is searched for only once; an id that isn't in the row is searched for again on each call.
 */
package com.yq008.basepro.applib.widget.recyclerview;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * A row inflated through DataBindingUtil, with its views looked up once by id.
 */
public class RecycleBindingHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so that RecyclerBindingAdapter can fill it and run its bindings.
     */
    final ViewDataBinding binding;
    private final SparseArray<View> views = new SparseArray<>();

    public RecycleBindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the caller uses the result.
        return (V) view;
    }
}
