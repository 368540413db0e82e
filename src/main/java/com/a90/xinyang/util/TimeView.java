/*
 * TextView clock that ticks while attached: run writes the current time as HH:mm, hands the same
 * milliseconds to the listener and reposts itself a second later; detaching removes the pending
 * post.
 */
package com.a90.xinyang.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The home card's clock: shows the time as HH:mm and, each second while attached, hands the
 * current time in milliseconds to its listener.
 */
public class TimeView extends TextView implements Runnable {
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private TimeInterFace linsener;

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLinsener(TimeInterFace linsener) {
        this.linsener = linsener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Running once now shows the time at once instead of after the first delay.
        run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        setText(format.format(new Date(now)));
        if (linsener != null) linsener.TimeBack(now);
        // The next tick is 1000 ms after this one, so ticks are not aligned to second boundaries.
        postDelayed(this, 1000);
    }

    public interface TimeInterFace {
        void TimeBack(long time);
    }
}
