/*
 * Checks the home card's clock and the departure time picker, driving time on the main looper.
 * tick advances the looper one second so the clock's per-second update runs. The first test blanks
 * the clock to see it refilled, moves the picker to a later time by dragging columns, and checks
 * that the picked time replaces the clock. The second checks that cancelling leaves the picked
 * field hidden, and that confirming the unchanged picker, whose minute has already begun, gives
 * way to the clock on the next tick.
 */
package com.a90.xinyang;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.util.timeutils.DatePickerView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home card's clock ticks; a departure time picked in CustomDatePicker replaces it until that
 * time has passed. */
public class DepartureTimeTest extends AppTest {

    @Test
    public void pickedLaterTimeReplacesTheTickingClock() {
        HomeAct home = startApp();
        TextView clock = (TextView) view(home.home_fm, R.id.mytimeview), picked = (TextView) view(home.home_fm, R.id.cartime);
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        String before = format.format(new Date());
        // Blanked so the next check proves the tick wrote it again.
        clock.setText("");
        tick();
        String shown = clock.getText().toString();
        // Either the minute before the tick or after it is accepted, since the minute may turn
        // over in between.
        assertTrue(shown.equals(before) || shown.equals(format.format(new Date())));

        click(view(home.home_fm, R.id.time_layout));
        Dialog picker = latestDialog();
        assertTrue(picker.isShowing());
        assertTrue(texts(picker).contains("选择出发时间"));
        // One row on in the first column that offers a later value.
        for (int id : new int[]{R.id.hour_pv, R.id.day_pv, R.id.month_pv, R.id.minute_pv}) {
            DatePickerView column = picker.findViewById(id);
            String was = column.getSelected();
            dragOneRowUp(column);
            if (!column.getSelected().equals(was)) break;
        }
        // Read after the drag, so the expected text is whatever the picker now holds, in
        // hour:minute form.
        String time = ((DatePickerView) picker.findViewById(R.id.hour_pv)).getSelected() + ":"
                + ((DatePickerView) picker.findViewById(R.id.minute_pv)).getSelected();
        click(picker.findViewById(R.id.tv_select));
        assertFalse(picker.isShowing());
        assertEquals(time, picked.getText().toString());
        tick();
        // The chosen time is later than now, so a tick keeps it shown and the clock hidden.
        assertEquals(View.VISIBLE, picked.getVisibility());
        assertEquals(View.GONE, clock.getVisibility());
    }

    @Test
    public void pickedTimeThatHasPassedGivesTheClockBack() {
        HomeAct home = startApp();
        TextView clock = (TextView) view(home.home_fm, R.id.mytimeview), picked = (TextView) view(home.home_fm, R.id.cartime);
        click(view(home.home_fm, R.id.time_layout));
        click(latestDialog().findViewById(R.id.canlet));
        assertFalse(latestDialog().isShowing());
        assertEquals(View.GONE, picked.getVisibility());

        // Unchanged, the picker holds the current minute, which has begun already.
        click(view(home.home_fm, R.id.time_layout));
        click(latestDialog().findViewById(R.id.tv_select));
        assertEquals(View.VISIBLE, picked.getVisibility());
        assertNotEquals("", picked.getText().toString());
        tick();
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertEquals(View.GONE, picked.getVisibility());
    }

    /** The clock's next second on the main looper. */
    private static void tick() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void dragOneRowUp(View column) {
        // One row is taken as a fifth of the column's height, dragged up from the centre; for
        // example, a height of 500 gives a 100-pixel drag.
        float x = column.getWidth() / 2f, y = column.getHeight() / 2f, row = column.getHeight() / 5f;
        // A column that has not been laid out would give a zero drag, so this fails early.
        assertTrue(row > 0);
        column.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        column.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y - row, 0));
        column.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y - row, 0));
    }

}
