/*
 * Column view that draws a list of strings with the selected one centred and two neighbours above
 * and below. A drag adds to offset; each time offset passes half a row the selection steps one
 * item and offset moves back a row, and on release offset returns to zero and the listener gets
 * the selected text. setData and setSelected only store and redraw, without notifying the
 * listener.
 */
package com.a90.xinyang.util.timeutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One scrolling column of the date picker: the selected text in the middle with two neighbours on
 * each side. Dragging up or down moves the selection one row per row height; with loop on the
 * column wraps around.
 */
public class DatePickerView extends View {
    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    /**
     * setSelected does not check its index, so getSelected needs 0 <= selected < data.size().
     */
    private int selected;
    private boolean loop = true;
    private float offset, lastY;
    private onSelectListener listener;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        this.data = data;
        invalidate();
    }

    public void setSelected(int index) {
        selected = index;
        invalidate();
    }

    public String getSelected() {
        return data.get(selected);
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = getHeight() / (float) ROWS;
        for (int k = -ROWS / 2; k <= ROWS / 2; k++) {
            int i = selected + k;
            // Double modulo wraps negatives: with 12 items, index -1 becomes (-1 % 12 + 12) % 12 =
            // 11.
            if (loop && !data.isEmpty()) i = (i % data.size() + data.size()) % data.size();
            if (i < 0 || i >= data.size()) continue;
            paint.setTextSize(row * (k == 0 ? 0.6f : 0.45f));
            paint.setColor(k == 0 ? 0xff333333 : 0xffaaaaaa);
            // Adding 0.2 of a row moves the baseline down so the text sits near the row's middle.
            canvas.drawText(data.get(i), getWidth() / 2f, getHeight() / 2f + k * row + offset + row * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Empty data is rejected first, which also keeps move from taking a modulo by zero.
        if (data.isEmpty()) return true;
        float row = getHeight() / (float) ROWS;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with height 200 a row is 40; a 50 px drag down passes 20, so the
                // selection moves back one and offset drops to 10.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by a row brings the previous item to the middle.
                while (row > 0 && offset > row / 2 && move(-1)) offset -= row;
                while (row > 0 && offset < -row / 2 && move(1)) offset += row;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                // Called on every release, even when the selection did not change.
                if (listener != null) listener.onSelect(getSelected());
                break;
        }
        return true;
    }

    private boolean move(int step) {
        int i = selected + step;
        if (loop) {
            // Adding size first wraps a step back from 0: (-1 + 5) % 5 = 4 with five items.
            i = (i + data.size()) % data.size();
        } else if (i < 0 || i >= data.size()) {
            return false;
        }
        selected = i;
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
