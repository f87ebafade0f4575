// Stand-in for IndicatorSeekBar of the warkiz IndicatorSeekBar library (com.warkiz.widget, not
// served by any registry here). The tree only inflates it in layouts, so it is Android's SeekBar
// (drawing, dragging and change listener as there) that also shows its value over the thumb.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        // Only Android's own SeekBar attributes are read here, so the library's isb_ layout
        // attributes for range, ticks and indicator style have no effect. The value is always
        // drawn as small blue text above the thumb.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFF1E88E5);
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        setPadding(getPaddingLeft(), Math.max(getPaddingTop(), (int) (12 * density)), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int span = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + (getMax() > 0 ? span * (float) getProgress() / getMax() : 0);
        canvas.drawText(String.valueOf(getProgress()), x, getPaddingTop() - paint.descent(), paint);
    }
}
