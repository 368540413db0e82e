package com.yq008.basepro.util.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq008.basepro.util.autolayout.config.AutoLayoutConifg;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Scales sizes given in the design's pixels (AutoLayoutConifg's design width) to the screen's
 * width. Before AutoLayoutConifg.init, sizes are left as they are.
 */
public class AutoUtils {
    /**
     * Views already scaled, so that a second auto() leaves them alone.
     */
    private static final Set<View> scaled = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /**
     * Scales the tree's explicit sizes: layout width and height, margins, padding and text size.
     */
    public static void auto(View view) {
        if (scaled.add(view)) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                if (lp.width > 0) lp.width = getWidthSize(lp.width);
                if (lp.height > 0) lp.height = getWidthSize(lp.height);
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                    mlp.setMargins(getWidthSize(mlp.leftMargin), getWidthSize(mlp.topMargin),
                            getWidthSize(mlp.rightMargin), getWidthSize(mlp.bottomMargin));
                }
                view.setLayoutParams(lp);
            }
            view.setPadding(getWidthSize(view.getPaddingLeft()), getWidthSize(view.getPaddingTop()),
                    getWidthSize(view.getPaddingRight()), getWidthSize(view.getPaddingBottom()));
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidthSize((int) tv.getTextSize()));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i));
            }
        }
    }

    /**
     * A design width in pixels on this screen; 1080 on a 1080 design and 720 px screen gives 720.
     */
    public static int getWidthSize(int designPx) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        if (config.getScreenWidth() == 0) return designPx;
        return designPx * config.getScreenWidth() / config.getDesignWidth();
    }

    /**
     * Like getWidthSize, but rounded up, so a non-zero size never scales to 0.
     */
    public static int getWidthSizeBigger(int designPx) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        if (config.getScreenWidth() == 0) return designPx;
        return (int) Math.ceil(designPx * (double) config.getScreenWidth() / config.getDesignWidth());
    }
}
