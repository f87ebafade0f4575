// Stand-in for RingProgressBar of the hotbitmapgg RingProgressBar library
// (io.netopen.hotbitmapgg.library.view, not served by any registry here). A working widget: it
// draws a grey ring, the done part of it as a coloured arc and the percentage in the middle, and
// tells its listener once the progress reaches the maximum.
package io.netopen.hotbitmapgg.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RingProgressBar extends View {

    public interface OnProgressListener {
        void progressToComplete();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private int max = 100;
    private int progress;
    private OnProgressListener listener;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No layout attributes are read here, so the ring's colours, width, text size and starting
        // maximum stay fixed. The library takes all of these from its own attributes.
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public synchronized void setMax(int max) {
        if (max > 0) {
            this.max = max;
            postInvalidate();
        }
    }

    /** Values are kept between 0 and the maximum; reaching the maximum tells the listener. */
    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        postInvalidate();
        if (this.progress == max && listener != null) {
            listener.progressToComplete();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ring = 4 * density;
        float radius = Math.min(getWidth(), getHeight()) / 2f - ring;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(0xFFBDBDBD);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(0xFF1E88E5);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(Math.max(8 * density, radius * 0.6f));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress * 100 / max + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
