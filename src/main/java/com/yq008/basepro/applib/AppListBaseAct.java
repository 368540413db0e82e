package com.yq008.basepro.applib;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.widget.recyclerview.RecyclerBaseAdapter;
import com.yq008.basepro.applib.widget.recyclerview.listener.OnItemClickListener;
import com.yq008.basepro.applib.widget.recyclerview.listener.OnItemLongClickListener;

import java.util.List;

/**
 * A paged list on the layout's swipeLayout (SwipeRefreshLayout) and rv_list (RecyclerView). The
 * screen is the HttpCallBack of its own list request: getListData asks for currentPage, and the
 * reply's rows go to setListData. Pulling down reloads page 1; with load-more enabled, showing the
 * last row asks for the next page, until a page comes back shorter than the page size.
 */
public abstract class AppListBaseAct<RQT, ADT, VH extends RecyclerView.ViewHolder, AD extends RecyclerBaseAdapter<ADT, VH>>
        extends AppActivity implements HttpCallBack<RQT> {
    protected int currentPage = 1;
    private int pageSize;
    private AD adapter;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView listView;

    /**
     * emptyText shows in place of the list once a reply has left it empty.
     */
    public void initListView(int pageSize, final AD adapter, String emptyText) {
        this.pageSize = pageSize;
        this.adapter = adapter;
        swipeLayout = findView(getResources().getIdentifier("swipeLayout", "id", getPackageName()));
        listView = findView(getResources().getIdentifier("rv_list", "id", getPackageName()));
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getListData();
            }
        });
        adapter.setOnLoadMoreListener(new RecyclerBaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getListData();
            }
        });

        final TextView emptyView = new TextView(this);
        emptyView.setText(emptyText);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) swipeLayout.getParent();
        int index = parent.indexOfChild(swipeLayout);
        ViewGroup.LayoutParams lp = swipeLayout.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(this);
        frame.addView(swipeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frame.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(frame, index, lp);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    /**
     * 1: a plain list; more: a grid of that many columns.
     */
    public void setGridLayoutCount(int count) {
        listView.setLayoutManager(count > 1 ? new GridLayoutManager(this, count) : new LinearLayoutManager(this));
    }

    public void setLoadMoreEnable() {
        adapter.setEnableLoadMore(true);
    }

    /**
     * Asks for page currentPage.
     */
    public abstract void getListData();

    /**
     * The rows of page currentPage: page 1 replaces the list, later pages are added to it.
     */
    public void setListData(List<ADT> list) {
        swipeLayout.setRefreshing(false);
        if (currentPage <= 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (list.size() < pageSize) {
            adapter.loadMoreEnd();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<ADT, AD> listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<ADT, AD> listener) {
        adapter.setOnItemLongClickListener(listener);
    }

    /**
     * A page that didn't come is asked for again by the next pull or showing of the last row.
     */
    @Override
    protected void onRequestFailed() {
        if (swipeLayout == null) return;
        swipeLayout.setRefreshing(false);
        if (adapter.loadMoreFail()) {
            currentPage--;
        }
    }
}
