/*
 * Fragment base that inflates the layout from setContentView() through data binding, runs
 * AutoUtils over its root, stores the binding in the typed binding field and returns that root as
 * the fragment's view.
 */
package com.a90.xinyang.ab;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yq008.basepro.util.autolayout.utils.AutoUtils;

public abstract class AbBindingFragment<LT> extends AbFragment {

    /**
     * Null until onCreateView runs; replaced each time the view is created.
     */
    public LT binding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout of setContentView() is bound here, so LT must be that layout's binding class.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, setContentView(), container, false);
        AutoUtils.auto(dataBinding.getRoot());
        binding = (LT) dataBinding;
        return dataBinding.getRoot();
    }
}
