package com.sylato.vr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.nio.ByteBuffer;

import app.device.DeviceConnection;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.interfaceManager.LiveViewTouchMoveCallBackInterface_Manager;

/**
 * Stand-in for the native OpenGL video view (a renderer, not rebuilt). It shows each decoded
 * picture plainly: the luma plane of the YUV 4:2:0 picture as a grey bitmap, scaled to the view,
 * black before the first one. zoom(1, ..) zooms in a step, zoom(0, ..) out, down to the whole
 * picture. A vertical drag reports to the live view as the native view does: on the right half
 * a volume step per fifteenth of the height, on the left half a brightness change (0..255 for the
 * whole height); lifting the finger reports the end.
 */
public class GLView extends View {
    private final Rect dst = new Rect();
    private volatile Bitmap picture;
    private float scale = 1f;
    private float downX;
    private float lastY;

    public GLView(Context context) {
        super(context);
    }

    public GLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a decoded picture; may be called from the decode thread. */
    public void renderFrame(ByteBuffer yuv, int width, int height) {
        if (width <= 0 || height <= 0 || yuv.capacity() < width * height) {
            return;
        }
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int y = yuv.get(i) & 0xFF;
            pixels[i] = Color.rgb(y, y, y);
        }
        picture = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        postInvalidate();
    }

    /*
     * The device, its mounting, hardware and the wide-screen flag steer the native renderer's
     * projection (fisheye, ceiling mount); the plain picture does not use them.
     */
    public void attachDevice(DeviceInfo info) {
    }

    public void setDevice(DeviceConnection device) {
    }

    public void setCameraPutModel(int model) {
    }

    public void setCameraHardware_pkg(int pkg) {
    }

    public void setHorizontal(boolean horizontal) {
    }

    /** Clears the picture. */
    public void deAttachDevice() {
        picture = null;
        postInvalidate();
    }

    public void zoom(int in, PointF center) {
        scale = in == 1 ? Math.min(4f, scale + 0.25f) : Math.max(1f, scale - 0.25f);
        invalidate();
    }

    public void stopZoom() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LiveViewTouchMoveCallBackInterface_Manager gestures = LiveViewTouchMoveCallBackInterface_Manager.getInstance();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getY();
                int step = Math.max(1, getHeight() / 15);
                if (Math.abs(dy) >= step) {
                    if (downX > getWidth() / 2f) {
                        gestures.OnSetVolume((int) (dy / step));
                    } else {
                        gestures.OnSetBrightness(dy * 255f / Math.max(1, getHeight()));
                    }
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                gestures.OnStop();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        Bitmap b = picture;
        if (b == null) {
            return;
        }
        int w = (int) (getWidth() * scale);
        int h = (int) (getHeight() * scale);
        dst.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        canvas.drawBitmap(b, null, dst, null);
    }
}
