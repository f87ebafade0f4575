/*
 * Draws like a normal ImageView but catches any runtime exception from the draw, such as drawing a
 * recycled bitmap. The exception is logged and that frame is left unpainted.
 */
package cn.sylato.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

/**
 * An ImageView for list thumbnails whose bitmaps may be recycled while a row is still on screen:
 * such a frame is skipped instead of crashing the draw.
 */
public class RecycleImageView extends ImageView {

    public RecycleImageView(Context context) {
        super(context);
    }

    public RecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Every RuntimeException is swallowed here, not only recycled-bitmap ones, so other
            // draw errors show up only in the log.
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            Log.w("RecycleImageView", "onDraw: " + e.getMessage());
        }
    }
}
