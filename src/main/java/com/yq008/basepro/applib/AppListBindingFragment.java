package com.yq008.basepro.applib;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.widget.recyclerview.RecycleBindingHolder;
import com.yq008.basepro.applib.widget.recyclerview.RecyclerBaseAdapter;
import com.yq008.basepro.util.autolayout.utils.AutoUtils;

/**
 * A list fragment whose page is bound through DataBindingUtil into binding (LT, the layout's
 * binding class); it takes the replies (RQT) of its list requests.
 */
public abstract class AppListBindingFragment<LT, RQT, ADT, AD extends RecyclerBaseAdapter<ADT, RecycleBindingHolder>>
        extends AppFragment implements HttpCallBack<RQT> {
    public LT binding;

    @SuppressWarnings("unchecked")
    @Override
    protected View initPageView(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, setContentView(), container, false);
        AutoUtils.auto(dataBinding.getRoot());
        binding = (LT) dataBinding;
        return dataBinding.getRoot();
    }
}
