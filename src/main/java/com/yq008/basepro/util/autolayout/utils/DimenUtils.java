/*
 * Tests whether a resolved TypedValue is a dimension in pixels, by masking the unit bits out of
 * its packed data.
 */
package com.yq008.basepro.util.autolayout.utils;

import android.util.TypedValue;

public class DimenUtils {

    /**
     * 取出dimen数据中的单位
     */
    private static int lowNibble(int value){
        return value & TypedValue.COMPLEX_UNIT_MASK;
    }

    /**
     * 用于判断dimen的单位是否是pixel
     */
    public static boolean isPxVal(TypedValue val){
        return val !=null && val.type == TypedValue.TYPE_DIMENSION && lowNibble(val.data) == TypedValue.COMPLEX_UNIT_PX;
    }

}
