/*
 * onCreateView wraps the page from initPageView, which subclasses may override, in a vertical
 * LinearLayout under a white 18sp title TextView. onAttach stores activity, and those views are
 * built with it as their Context.
 */
package com.yq008.basepro.applib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq008.basepro.util.autolayout.utils.AutoUtils;

/**
 * Base fragment: its view is the page from initPageView (by default the layout of setContentView(),
 * scaled by AutoUtils), under a title row of setPageHeadColor() when setTitle() is not null.
 */
public abstract class AppFragment extends Fragment {
    public FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreateView creates its title views with this field, so it relies on onAttach running
        // first, as the fragment lifecycle does.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = initPageView(inflater, container);
        String title = setTitle();
        // A null title returns the page unwrapped, so no title row is added.
        if (title == null) return page;
        TextView head = new TextView(activity);
        head.setText(title);
        head.setTextColor(Color.WHITE);
        head.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        head.setBackgroundColor(setPageHeadColor());
        int padding = AutoUtils.getWidthSizeBigger(30);
        head.setPadding(padding, padding, padding, padding);
        LinearLayout frame = new LinearLayout(activity);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.addView(head, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A height of 0 with weight 1 lets the page fill all the height left under the title row.
        frame.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return frame;
    }

    /**
     * Passing false means the inflated page is not added to container here; onCreateView returns
     * it, or the frame that holds it.
     */
    protected View initPageView(LayoutInflater inflater, ViewGroup container) {
        View page = inflater.inflate(setContentView(), container, false);
        AutoUtils.auto(page);
        return page;
    }

    public abstract int setContentView();

    protected abstract String setTitle();

    protected abstract int setPageHeadColor();

    public void openActivity(Intent intent) {
        startActivity(intent);
    }
}
