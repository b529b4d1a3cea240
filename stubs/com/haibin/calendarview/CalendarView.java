// Stand-in for calendarview: a month calendar. It shows the current month as a grid of days (Sunday
// first); days given a scheme show its mark in the scheme colour; tapping a day reports it to the
// OnCalendarSelectListener (onCalendarOutOfRange when it lies outside the range set).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import mine2.Calendar;

/**
 * The stub draws one fixed month, the current one, as rows of TextViews, and offers no paging.
 * Calendarview, by contrast, lets the user swipe to other months.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Told the date of a day tapped. */
    public interface e {
        void a(mine2.c date);
    }

    private final int curYear;
    private final int curMonth;
    private int minDate;
    private int maxDate = Integer.MAX_VALUE;
    private Map<String, Calendar> schemeDates = new HashMap<>();
    private OnCalendarSelectListener onCalendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        showMonth();
    }

    public int getCurYear() {
        return curYear;
    }

    /** The current month, 1-12. */
    public int getCurMonth() {
        return curMonth;
    }

    /** Days outside minYear-minMonth-minDay .. maxYear-maxMonth-maxDay are out of range. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = key(minYear, minMonth, minDay);
        maxDate = key(maxYear, maxMonth, maxDay);
    }

    /** Days to mark, keyed by "yyyyMMdd". */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    private static int key(int year, int month, int day) {
        return (year * 100 + month) * 100 + day;
    }

    private void showMonth() {
        removeAllViews();
        Context context = getContext();
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(curYear + "年" + curMonth + "月");
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout week = newRow(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(newCell(context, name), cellParams());
        }

        java.util.Calendar month = java.util.Calendar.getInstance();
        month.clear();
        month.set(curYear, curMonth - 1, 1);
        int firstColumn = month.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = newRow(context);
        for (int i = 0; i < firstColumn; i++) {
            row.addView(newCell(context, ""), cellParams());
        }
        for (int day = 1; day <= days; day++) {
            if ((firstColumn + day - 1) % 7 == 0 && day > 1) {
                fill(row, context);
                row = newRow(context);
            }
            row.addView(newDay(context, day), cellParams());
        }
        fill(row, context);
    }

    private LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void fill(LinearLayout row, Context context) {
        while (row.getChildCount() < 7) {
            row.addView(newCell(context, ""), cellParams());
        }
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    private static TextView newCell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }

    private TextView newDay(Context context, final int day) {
        String text = String.valueOf(day);
        Calendar scheme = schemeDates.get(String.format("%04d%02d%02d", curYear, curMonth, day));
        TextView cell = newCell(context, text);
        final Calendar calendar = new Calendar();
        calendar.setYear(curYear);
        calendar.setMonth(curMonth);
        calendar.setDay(day);
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
            cell.setText(text + "\n" + (scheme.getScheme() == null ? "" : scheme.getScheme()));
            cell.setTextColor(scheme.getSchemeColor() == 0 ? Color.BLACK : scheme.getSchemeColor());
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing, and the tapped day is never drawn as
                // selected. Calendarview highlights the chosen day itself.
                if (onCalendarSelectListener == null) {
                    return;
                }
                int date = key(curYear, curMonth, day);
                if (date < minDate || date > maxDate) {
                    onCalendarSelectListener.onCalendarOutOfRange(calendar);
                } else {
                    onCalendarSelectListener.onCalendarSelect(calendar, true);
                }
            }
        });
        return cell;
    }
}
