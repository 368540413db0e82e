/*
 * Bottom dialog for picking a date and time between two bounds. The constructor parses both
 * bounds, ties each column's selection to one Calendar field and builds the dialog; show resets
 * the shared selected Calendar to the current minute, select changes one field, and refresh clamps
 * selected into range and refills each column with only the values still reachable given the
 * columns to its left. Confirming passes the selection's text and milliseconds to the handler;
 * either button dismisses.
 */
package com.a90.xinyang.util.timeutils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.a90.xinyang.databinding.CustomDatePickerBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date and time picker dialog over custom_date_picker: year, month, day, hour and minute columns
 * limited to the range from startDate to endDate ("yyyy-MM-dd HH:mm"). Confirming hands the
 * picked time, in that format, and its timestamp in milliseconds to the ResultHandler.
 */
public class CustomDatePicker implements View.OnClickListener {
    /**
     * FIELDS[n] is the field of columns[n], from year down to minute.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    /**
     * Bounds are parsed and the result formatted with the same pattern, so a result string can be
     * passed back as a bound.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final ResultHandler handler;
    private final Calendar start, end, selected = Calendar.getInstance();
    private final CustomDatePickerBinding binding;
    private final DatePickerView[] columns;
    private final Dialog dialog;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        // A bound that does not parse makes the constructor throw IllegalArgumentException.
        start = parse(startDate);
        end = parse(endDate);
        binding = CustomDatePickerBinding.inflate(LayoutInflater.from(context));
        columns = new DatePickerView[]{binding.yearPv, binding.monthPv, binding.dayPv, binding.hourPv, binding.minutePv};
        for (int n = 0; n < columns.length; n++) {
            final int field = FIELDS[n];
            columns[n].setOnSelectListener(new DatePickerView.onSelectListener() {
                @Override
                public void onSelect(String text) {
                    select(field, Integer.parseInt(text));
                }
            });
        }
        binding.canlet.setOnClickListener(this);
        binding.tvSelect.setOnClickListener(this);
        dialog = new Dialog(context);
        // Window features must be requested before setContentView, so this call comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        return calendar;
    }

    /**
     * Opens the picker on the current minute, kept within the range.
     */
    public void show() {
        // Seconds and milliseconds are zeroed so a selection can equal a bound, which parses with
        // zero seconds.
        selected.setTimeInMillis(System.currentTimeMillis());
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        refresh();
        dialog.show();
    }

    public void showSpecificTime(boolean show) {
        // Hidden columns still hold values: the result keeps the hour and minute that show or
        // refresh set.
        binding.hourPv.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.minutePv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the month and day columns without the year.
     */
    public void showyd() {
        binding.yearPv.setVisibility(View.GONE);
    }

    public void setIsLoop(boolean isLoop) {
        for (DatePickerView column : columns) column.setIsLoop(isLoop);
    }

    private void select(int field, int value) {
        // The month column shows 1..12; a day past the end of the new month falls back to its last.
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // Day 1 first stops overflow: setting February on January 31 would otherwise roll into
        // March.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, field == Calendar.MONTH ? value - 1 : value);
        if (field != Calendar.DAY_OF_MONTH) {
            // Example: from 31 March, choosing 02 restores day min(31, 28) = 28, or 29 in a leap
            // year.
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    /**
     * Fills each column with the values that stay in range given the columns before it.
     */
    private void refresh() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
        // While every earlier column equals start's value, the next column begins at start's
        // value, and likewise for end; with start 2024-05-20 10:00 and 2024-05-25 selected, the
        // month column begins at May, the day column at 20, and the hour column at 0 since 25 is
        // past 20.
        boolean atStart = true, atEnd = true;
        for (int n = 0; n < FIELDS.length; n++) {
            int field = FIELDS[n];
            int min = atStart ? start.get(field) : selected.getActualMinimum(field);
            // getActualMaximum follows selected's month, so the day column has 28 to 31 entries.
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            int value = selected.get(field);
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(String.format(Locale.CHINA, "%02d", field == Calendar.MONTH ? v + 1 : v));
            }
            columns[n].setData(items);
            // Items start at min, so value - min is the index of value.
            columns[n].setSelected(value - min);
            atStart &= value == min;
            atEnd &= value == max;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvSelect) {
            handler.handle(format.format(selected.getTime()), selected.getTimeInMillis());
        }
        // Dismissed for both buttons; canlet reports nothing.
        dialog.dismiss();
    }

    public interface ResultHandler {
        void handle(String time, long timestamp);
    }
}
