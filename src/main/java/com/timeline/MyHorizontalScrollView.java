/*
 * Maps time to scroll offset linearly. The ruler's left padding of half the view width puts
 * dayStartTime under the centre line at scrollX 0, and each second is dayWidth/86400 pixels. Touch
 * and scroll events set userScroll and fingerUp, which hold back scrollToTime while the user moves
 * the ruler. They also delay the report until 300 ms pass with no scroll. All scheduling goes
 * through one main-thread Handler.
 */
package com.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Timeline of one day under a centre line: the 24 hours as a ruler with the recorded spans
 * marked. scrollToTime moves the ruler to a time; when the user lets it come to rest, the
 * listener gets the time under the centre line.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
    public interface OnTimeSelectedListener {
        void onTimeSelected(int time);
    }

    private static final int SECONDS_PER_DAY = 86400;
    private final Ruler ruler;
    private final List<int[]> spans = new ArrayList<int[]>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int dayStartTime;
    private OnTimeSelectedListener listener;
    /** The user moved the ruler and the time under the line is still to be reported. */
    private boolean userScroll;
    /**
     * Set on ACTION_UP or ACTION_CANCEL. From then on, each scroll change pushes the report back.
     */
    private boolean fingerUp;
    /**
     * Clears userScroll before reporting, so scrollToTime works again from the report on.
     */
    private final Runnable settled = new Runnable() {
        @Override
        public void run() {
            userScroll = false;
            if (listener != null) {
                listener.onTimeSelected(getTimeAtCentre());
            }
        }
    };

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        ruler = new Ruler(context);
        addView(ruler, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows a day starting at dayStartTime (seconds) with its recorded spans {start, end}. */
    public void setDay(int dayStartTime, List<int[]> spans) {
        this.dayStartTime = dayStartTime;
        this.spans.clear();
        this.spans.addAll(spans);
        ruler.invalidate();
    }

    /** Moves the time (seconds) under the centre line; may be called from any thread. */
    public void scrollToTime(final int time) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Ignored while the user is moving the ruler, so position updates don't pull it
                // from under the finger.
                if (!userScroll) {
                    // Long math avoids int overflow. At density 2, dayWidth is 2880 px, and noon
                    // (dayStartTime + 43200) gives 43200 * 2880 / 86400 = 1440. scrollTo clamps to
                    // the scroll range, so times outside the day stop at an end.
                    scrollTo((int) ((long) (time - dayStartTime) * ruler.dayWidth() / SECONDS_PER_DAY), 0);
                }
            }
        });
    }

    public int getTimeAtCentre() {
        // The inverse of scrollToTime, rounding down: scrollX 1440 with dayWidth 2880 gives
        // dayStartTime + 43200. max(1, ...) keeps the divisor off zero.
        return dayStartTime + (int) ((long) getScrollX() * SECONDS_PER_DAY / Math.max(1, ruler.dayWidth()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // half the view on each side lets both ends of the day reach the centre line
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // w - w / 2 gives the odd pixel to the right, so 1081 splits into 540 and 541. The padding
        // is reset only when the width changes.
        if (ruler.getPaddingLeft() != w / 2) {
            ruler.setPadding(w / 2, 0, w - w / 2, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            userScroll = true;
            fingerUp = false;
            // A new touch cancels any report still pending from the last gesture.
            handler.removeCallbacks(settled);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            fingerUp = true;
            // A tap or a drag without a fling is reported 300 ms after the finger lifts.
            handler.postDelayed(settled, 300);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // a fling goes on after the finger is up: report once it stops
        if (userScroll && fingerUp) {
            handler.removeCallbacks(settled);
            handler.postDelayed(settled, 300);
        }
    }

    /** The 24-hour ruler: an hour is 60 dp wide. */
    private class Ruler extends View {
        private final float density = getResources().getDisplayMetrics().density;
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint spanPaint = new Paint();

        Ruler(Context context) {
            super(context);
            linePaint.setColor(Color.GRAY);
            linePaint.setTextSize(10 * density);
            spanPaint.setColor(0x993399FF);
            setMinimumHeight((int) (48 * density));
        }

        int dayWidth() {
            return (int) (24 * 60 * density);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width is both paddings plus dayWidth, so the scroll range is exactly dayWidth.
            // scrollX runs from 0 (dayStartTime) to dayWidth (24:00).
            setMeasuredDimension(getPaddingLeft() + dayWidth() + getPaddingRight(),
                    resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float left = getPaddingLeft();
            float perSecond = dayWidth() / (float) SECONDS_PER_DAY;
            for (int[] span : spans) {
                // Each span's x is left + (second - dayStartTime) * perSecond. At density 2,
                // perSecond is 1/30, so a span from +3600 to +7200 covers left + 120 to left +
                // 240.
                canvas.drawRect(left + (span[0] - dayStartTime) * perSecond, 0,
                        left + (span[1] - dayStartTime) * perSecond, getHeight(), spanPaint);
            }
            for (int hour = 0; hour <= 24; hour++) {
                // The ticks run from 0 to 24 inclusive, 60 dp apart, so the 24:00 tick sits at the
                // right end of the day.
                float x = left + hour * 60 * density;
                canvas.drawLine(x, 0, x, getHeight() / 3f, linePaint);
                // Locale.US keeps the labels in ASCII digits whatever the phone's language.
                canvas.drawText(String.format(Locale.US, "%02d:00", hour), x + 2 * density, getHeight() - 4 * density, linePaint);
            }
        }
    }
}
