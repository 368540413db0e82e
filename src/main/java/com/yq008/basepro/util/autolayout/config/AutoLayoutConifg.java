/*
 * Keeps one shared record of the design size, 1080 by 1920 unless changed by the setters, and of
 * the screen size measured by init. init asks getScreenSize for either the raw display size or the
 * display size minus the status bar, chosen by the useDeviceSize flag, then stores the shorter
 * side as width and the longer as height. useDeviceSize must be called before init, because init
 * reads the flag only when it runs, and the screen getters return 0 until init has run.
 */
package com.yq008.basepro.util.autolayout.config;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.yq008.basepro.util.AppHelper;

/**
 * 功能描述: 配置自动适配的一些参数
 */

public class AutoLayoutConifg {
    private static AutoLayoutConifg instance = new AutoLayoutConifg();

    /**
     * False by default, so init measures the size without the status bar unless useDeviceSize was
     * called first.
     */
    private boolean useDeviceSize;
    private int screenWidth;
    private int screenHeight;
    private int designWidth = 1080;
    private int designHeight = 1920;

    private AutoLayoutConifg() {}

    /**
     * 获取设备分辨率
     * @param isRawSize ture=获取设备的分辨率,false=获取用于应用layout的分辨率，即不包含statusBar， navBar(视情况包含ActionBar)
     */
    private int[] getScreenSize(Context context , boolean isRawSize) {
        int[] size = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        display.getMetrics(displayMetrics);
        int Width = displayMetrics.widthPixels;
        int Heigth = displayMetrics.heightPixels;

        if (!isRawSize) {
            size[0] = Width;
            // Only the height loses the status bar; the width stays as the display metrics report
            // it.
            size[1] = Heigth - AppHelper. getInstance().getStatusBarHeight();
        } else {
            // On API 14 to 16 the raw size is read by reflection; if the call throws, the metrics
            // values from above are kept.
            if (Build .VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
                try {
                    Width = (Integer) Display.class. getMethod("getRawWidth").invoke(display);
                    Heigth = (Integer) Display.class. getMethod("getRawHeight").invoke(display);
                } catch (Exception ignored) {
                }
            }
            // On API 17 and later getRealSize overwrites both values; a failure here also keeps
            // whatever values were already held.
            if (Build .VERSION.SDK_INT >= 17) {
                /*
                 /用realMetrics的方式，会得到所有的width和heigth，包括statusBar, actionbar, navBar
                */
                try {
                    Point size1 = new Point();
                    Display.class. getMethod("getRealSize", Point. class).invoke(display, size1);
                    Width = size1.x;
                    Heigth = size1.y;
                } catch (Exception ignored) {
                }
            }
            size[0] = Width;
            size[1] = Heigth;
        }
        return size;
    }

    public static AutoLayoutConifg getInstance() {
        return instance;
    }

    public int getDesignHeight() {
        return designHeight;
    }

    public int getDesignWidth() {
        return designWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void init(Context context) {
        int[] screenSize = getScreenSize(context, useDeviceSize);
        // 始终以短边作为宽，长边作为高
        if (screenSize[0] > screenSize[1]) {
            screenWidth = screenSize[1];
            screenHeight = screenSize[0];
        } else {
            screenWidth = screenSize[0];
            screenHeight = screenSize[1];
        }
    }

    public void setDesignHeight(int designHeight) {
        this.designHeight = designHeight;
    }

    public void setDesignWidth(int designWidth) {
        this.designWidth = designWidth;
    }

    /**
     * 根据设备分辨率进行适配
     */
    public AutoLayoutConifg useDeviceSize() {
        // Only sets the flag and returns this for chaining; nothing is measured until init runs.
        useDeviceSize = true;
        return this;
    }
}
