package com.yq008.basepro.applib.widget.recyclerview;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yq008.basepro.applib.widget.recyclerview.listener.OnItemClickListener;
import com.yq008.basepro.applib.widget.recyclerview.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with item click and long-click listeners and load-more: while it is enabled,
 * showing the last row asks the RequestLoadMoreListener for more, once, until the rows change. An
 * answer to it that brings no new rows (or loadMoreEnd) stops it until the rows are set anew.
 */
public abstract class RecyclerBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mData = new ArrayList<>();
    private OnItemClickListener<T, RecyclerBaseAdapter<T, VH>> onItemClickListener;
    private OnItemLongClickListener<T, RecyclerBaseAdapter<T, VH>> onItemLongClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable, loading, loadEnd;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected abstract void convert(VH holder, T item);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        convert(holder, mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(RecyclerBaseAdapter.this, v, mData.get(pos), pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                return onItemLongClickListener != null && pos != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(RecyclerBaseAdapter.this, v, mData.get(pos), pos);
            }
        });
        if (position == mData.size() - 1 && loadMoreEnable && loadMoreListener != null && !loading && !loadEnd) {
            loading = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMore();
                }
            });
        }
    }

    /**
     * Shows a copy of data in place of the rows.
     */
    public void setNewData(List<T> data) {
        List<T> rows = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        loadEnd = loading && rows.equals(mData);
        loading = false;
        mData = rows;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        loading = false;
        if (data.isEmpty()) {
            loadEnd = true;
        } else {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    /**
     * No more pages: load-more stays quiet until setNewData.
     */
    public void loadMoreEnd() {
        loading = false;
        loadEnd = true;
    }

    /**
     * The page asked for didn't come: the next showing of the last row asks again. Returns whether
     * load-more was waiting for one.
     */
    public boolean loadMoreFail() {
        boolean wasLoading = loading;
        loading = false;
        return wasLoading;
    }

    public List<T> getData() {
        return mData;
    }

    @SuppressWarnings("unchecked")
    public <AD extends RecyclerBaseAdapter<T, VH>> void setOnItemClickListener(OnItemClickListener<T, AD> listener) {
        onItemClickListener = (OnItemClickListener<T, RecyclerBaseAdapter<T, VH>>) listener;
    }

    @SuppressWarnings("unchecked")
    public <AD extends RecyclerBaseAdapter<T, VH>> void setOnItemLongClickListener(OnItemLongClickListener<T, AD> listener) {
        onItemLongClickListener = (OnItemLongClickListener<T, RecyclerBaseAdapter<T, VH>>) listener;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public interface RequestLoadMoreListener {
        void onLoadMore();
    }
}
