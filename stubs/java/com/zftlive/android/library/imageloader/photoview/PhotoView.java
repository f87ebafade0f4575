// Stand-in for PhotoView of the zftlive toolkit's copy of the PhotoView library
// (com.zftlive.android.library.imageloader.photoview, not served by any registry here). A working
// widget: an ImageView that fits its image in the view, zooms it with two fingers (1x to 4x) or a
// double tap (1x / 2.5x), and pans a zoomed image with one finger.
package com.zftlive.android.library.imageloader.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    /**
     * These scales are fixed and have no setters. PhotoView's can be set, default to 1, 1.75 and
     * 3, and a double tap steps through all three.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private final Matrix draw = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(MAX_SCALE, scale() * detector.getScaleFactor()));
                float factor = target / scale();
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = scale() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                float factor = target / scale();
                zoom.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }

            // A drag stops where the finger lifts and never flings on. PhotoView keeps a released
            // drag moving as a fling.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    private float scale() {
        float[] v = new float[9];
        zoom.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Fits the image in the view, centred, and drops any zoom. */
    private void fit() {
        Drawable d = getDrawable();
        zoom.reset();
        base.reset();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps a zoomed image over the view's edges, or centred where it is smaller, and shows it. */
    private void apply() {
        Drawable d = getDrawable();
        if (d != null) {
            draw.set(base);
            draw.postConcat(zoom);
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            draw.mapRect(r);
            int vw = getWidth() - getPaddingLeft() - getPaddingRight();
            int vh = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = r.width() <= vw ? (vw - r.width()) / 2 - r.left
                    : r.left > 0 ? -r.left : r.right < vw ? vw - r.right : 0;
            float dy = r.height() <= vh ? (vh - r.height()) / 2 - r.top
                    : r.top > 0 ? -r.top : r.bottom < vh ? vh - r.bottom : 0;
            zoom.postTranslate(dx, dy);
            draw.postTranslate(dx, dy);
            setImageMatrix(draw);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets an android:src image before this class's fields exist.
        if (base != null) {
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (scale() > 1.01f) {
            // While zoomed, this stub keeps the parent from taking the gesture even when the image
            // is already at its edge. PhotoView lets a parent such as a ViewPager take the swipe
            // once the image reaches its edge.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
