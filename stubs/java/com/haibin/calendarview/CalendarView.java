// Stand-in for CalendarView of the haibin CalendarView library (com.haibin.calendarview, not
// served by any registry here). A working widget: it draws one month as a grid of days under a
// row of week days, with the current date in bold, the selected day in a filled circle and the
// marked (scheme) days with a dot; a tap on a day selects it and tells the date-selected
// listener, and moving to another month tells the date-change listener. Months are 1 to 12.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends View {

    public interface OnDateChangeListener {
        void onYearChange(int year);

        void onDateChange(int year, int month, int day, String lunar, String scheme);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day, String lunar, String scheme);
    }

    private static final String[] WEEK = {"S", "M", "T", "W", "T", "F", "S"};
    private static final int SELECTED_COLOR = 0xFF1E88E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int curYear;
    private int curMonth;
    private int curDay;
    private int showYear;
    private int showMonth;
    private int selectedDay;
    private List<Calendar> schemes = new ArrayList<>();
    private OnDateChangeListener dateChangeListener;
    private OnDateSelectedListener dateSelectedListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setCur(java.util.Calendar.getInstance());
    }

    private void setCur(java.util.Calendar c) {
        curYear = c.get(java.util.Calendar.YEAR);
        curMonth = c.get(java.util.Calendar.MONTH) + 1;
        curDay = c.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        selectedDay = curDay;
        invalidate();
    }

    /** Makes the date at these seconds since 1970 the current date, and shows its month. */
    public void setCurDate(long seconds) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        setCur(c);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.dateChangeListener = listener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    /** Marks these days with a dot; null clears the marks. */
    public void setSchemeDate(List<Calendar> dates) {
        schemes = dates == null ? new ArrayList<Calendar>() : new ArrayList<>(dates);
        invalidate();
    }

    /**
     * Shows the month that lies this many months after the current date's month (negative:
     * before it), selects its first day and tells the date-change listener.
     */
    public void scrollToMonth(int monthOffset) {
        int index = curYear * 12 + curMonth - 1 + monthOffset;
        int year = index / 12;
        showYear = year;
        showMonth = index % 12 + 1;
        selectedDay = 1;
        invalidate();
        if (dateChangeListener != null) {
            if (year != curYear) {
                dateChangeListener.onYearChange(year);
            }
            // The lunar text is always empty here, whereas the real library passes the day's lunar
            // date.
            dateChangeListener.onDateChange(showYear, showMonth, selectedDay, "", schemeOf(selectedDay));
        }
    }

    private String schemeOf(int day) {
        for (Calendar c : schemes) {
            if (c.getYear() == showYear && c.getMonth() == showMonth && c.getDay() == day) {
                // Every marked day yields 1 here, since this Calendar has no scheme text of its
                // own for the listener, as the real one has.
                return "1";
            }
        }
        return "";
    }

    private int firstWeekDay() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float rowHeight() {
        return getHeight() / 7f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (320 * density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (7 * 40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = rowHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(cellH * 0.4f, 14 * density));
        float textOffset = -(paint.descent() + paint.ascent()) / 2;
        paint.setColor(0xFF757575);
        paint.setTypeface(Typeface.DEFAULT);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, cellH / 2 + textOffset, paint);
        }
        int first = firstWeekDay();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            float cx = cellW * (cell % 7) + cellW / 2;
            float cy = cellH * (cell / 7 + 1) + cellH / 2;
            boolean selected = day == selectedDay;
            if (selected) {
                paint.setColor(SELECTED_COLOR);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.42f, paint);
            }
            boolean isCur = showYear == curYear && showMonth == curMonth && day == curDay;
            paint.setTypeface(isCur ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            paint.setColor(selected ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, paint);
            if (!schemeOf(day).isEmpty()) {
                paint.setColor(selected ? Color.WHITE : 0xFFE53935);
                canvas.drawCircle(cx, cy + cellH * 0.3f, 2.5f * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Only the lift of a tap is handled, so a swipe does not move to another month as the real
        // widget's pager does.
        if (event.getActionMasked() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int col = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / rowHeight()) - 1;
        int day = row * 7 + Math.min(6, col) - firstWeekDay() + 1;
        if (row < 0 || day < 1 || day > daysInMonth()) {
            return true;
        }
        selectedDay = day;
        invalidate();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(showYear, showMonth, day, "", schemeOf(day));
        }
        return true;
    }
}
