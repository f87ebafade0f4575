/*
 * Scans for a QR code with the legacy Camera API. The camera opens when the preview surface is
 * created, and every preview frame goes to the ZXing reader. The first frame that decodes ends the
 * activity with the text in "result". The camera is released both in onPause and when the surface
 * is destroyed, and releaseCamera tolerates being called twice. The reader gets its QR-only hints
 * once and is reused for every frame.
 */
package cn.sylato.activity.adddevice;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.sylato.base.BaseActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR code scanner: shows the back camera's preview and decodes its frames until a code is read,
 * then returns its text to the caller in the "result" extra.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "dev..Capture";
    private Camera camera;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        reader.setHints(hints);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without the permission no camera is opened in this call, so the surface stays empty and
        // no frames arrive.
        if (!requestPermission(CODE_FOR_CAMREA_PERMISSION)) {
            return;
        }
        try {
            // Camera.open() opens the first back-facing camera; any failure here is only logged.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Turns only the on-screen preview; the frames given to onPreviewFrame keep the
            // sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.d(TAG, "camera: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read from the camera for each frame, so the width and height match
        // the data being decoded.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            Intent result = new Intent();
            result.putExtra("result", text);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * Reads a QR code from an NV21 preview frame; null when the frame holds none.
     */
    String decode(byte[] data, int width, int height) {
        // Uses the whole frame as the crop area; only the luminance plane, the first width*height
        // bytes, is read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // Resets the reader after every attempt, whether a code was found or not, so one
            // frame's decode does not carry into the next.
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before the preview stops so no frame reaches onPreviewFrame
            // with a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }
}
