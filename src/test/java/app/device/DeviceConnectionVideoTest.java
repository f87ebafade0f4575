/*
 * Drives a DeviceConnection against a camera registered through UBICAPIs and checks what comes out
 * of it: the pictures CountingView is given, the traffic and frame-rate reports, a recording file,
 * and the errors shown through the view callback. setUp registers the camera, builds the
 * connection with newConnection, connects, and polls the connected flag for about five seconds.
 * tearDown releases the connection and removes every camera, so each test starts from an empty
 * list. Callbacks may run off the test thread, which is why the counter and the errors list are
 * thread-safe and the tests poll with sleeps.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.sylato.p4p.UBICAPIs;
import com.sylato.vr.GLView;
import com.velravik.video.controller.DevicePlayHelper;
import com.velravik.video.controller.LowFrameRateMonitorHelper;
import com.velravik.video.controller.TrafficMonitorHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.callback.PlayerViewCallback;

/**
 * Live video from the simulated camera through DeviceConnection and the video SDK's pipeline
 * (DistributeController, RawDataProcessor, decoder) to the view the screen supplies, the traffic
 * and frame-rate monitors, and the recorder.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionVideoTest {
    /**
     * Id of the one camera every test uses; the monitor listeners are registered under it too.
     */
    private static final String UID = "SIMCAM0002";

    /** The screen's view: counts the pictures it is given. */
    static class CountingView extends GLView {
        final AtomicInteger pictures = new AtomicInteger();
        /**
         * Size of the latest picture, volatile so the polling test thread sees the last values
         * written by renderFrame.
         */
        volatile int width;
        volatile int height;

        CountingView(Context context) {
            super(context);
        }

        @Override
        public void renderFrame(ByteBuffer yuv, int w, int h) {
            width = w;
            height = h;
            pictures.incrementAndGet();
            // Passes the picture on to GLView, so drawing still happens as it would without the
            // counting.
            super.renderFrame(yuv, w, h);
        }
    }

    private Context context;
    private DeviceConnection connection;
    private CountingView view;
    private final List<String> errors = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Registers the camera with the same id and password that newConnection gives
        // DeviceConnection.
        UBICAPIs.addCamera(UID, "pw");
        // The view is built before the connection, so getGlView in the callback never returns
        // null.
        view = new CountingView(context);
        connection = newConnection();
        connection.connectDevice();
        // At most 100 rounds of 50 ms, about five seconds, and it stops as soon as connected is
        // set.
        for (int i = 0; i < 100 && !connection.connected; i++) {
            Thread.sleep(50);
        }
        assertTrue(connection.connected);
    }

    /** A connection to the camera that draws on the test's view and keeps the errors it shows. */
    private DeviceConnection newConnection() {
        DeviceConnection connection = new DeviceConnection(context, UID, "pw");
        // The callback is the connection's only way to the screen: pictures go to the shared view,
        // and each shown error string is added to errors, which the tests count.
        connection.setViewCallback(new PlayerViewCallback() {
            @Override
            public GLView getGlView() {
                return view;
            }

            @Override
            public void showError(String str) {
                errors.add(str);
            }
        });
        return connection;
    }

    @After
    public void tearDown() {
        connection.release();
        UBICAPIs.removeAll();
    }

    /**
     * Waits at most 200 × 50 ms = 10 s. count is a total since the view was built, not a number of
     * new pictures, so callers add the current count when they need fresh frames.
     */
    private void waitForPictures(int count) throws Exception {
        for (int i = 0; i < 200 && view.pictures.get() < count; i++) {
            Thread.sleep(50);
        }
        assertTrue("pictures: " + view.pictures.get(), view.pictures.get() >= count);
    }

    @Test
    public void liveVideoReachesTheViewAndTheMonitors() throws Exception {
        // Video starts before the listeners are registered; the checks below need only one report
        // of each kind, so reports that come before registration don't matter.
        connection.startLiveVideo(0);
        final List<String> speeds = new CopyOnWriteArrayList<>();
        final List<LowFrameRateMonitorHelper.FrameRateStatus> rates = new CopyOnWriteArrayList<>();
        DevicePlayHelper.getInstance().registTrafficMonitor(UID, new TrafficMonitorHelper.OnTrafficMonitorListener() {
            @Override
            public void onTrafficStatistics(String id, String speed) {
                speeds.add(speed);
            }
        });
        DevicePlayHelper.getInstance().registLowFrameRateListener(UID, new LowFrameRateMonitorHelper.OnLowFrameRateListener() {
            @Override
            public void onFrameRateStatusChanged(String deviceId, LowFrameRateMonitorHelper.FrameRateStatus status) {
                rates.add(status);
            }
        });
        waitForPictures(5);
        // The 640×360 stream must reach both the view and the decoder's fields unchanged.
        assertEquals(640, view.width);
        assertEquals(360, view.height);
        assertEquals(640, connection.surfaceDecoder.mWidth);
        assertEquals(360, connection.surfaceDecoder.mHeight);
        assertTrue(errors.isEmpty());

        // the camera sends 64-byte frames at 10 per second: traffic is counted, and held under
        // the 20 fps alert for 3 seconds the frame rate is reported low
        for (int i = 0; i < 80 && rates.isEmpty(); i++) {
            // Up to 80 × 100 ms = 8 s, longer than the 3-second hold. Idling the main looper runs
            // whatever the monitors posted to it.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(speeds.isEmpty());
        // The first speed report carries B/s and must not start at zero; 64-byte frames at 10 per
        // second give a nonzero rate.
        assertTrue(speeds.get(0), speeds.get(0).endsWith("B/s") && !speeds.get(0).startsWith("0B"));
        assertEquals(LowFrameRateMonitorHelper.FrameRateStatus.LOW, rates.get(0));

        // After stopVideo, 300 ms lets frames already in flight finish. The count must then hold
        // still for a further 500 ms.
        connection.stopVideo();
        Thread.sleep(300);
        int shown = view.pictures.get();
        Thread.sleep(500);
        assertEquals(shown, view.pictures.get());
    }

    @Test
    public void recordingLeavesAFileOfTheFramesInThePhotoFolder() throws Exception {
        connection.startLiveVideo(0);
        waitForPictures(1);
        // The decoder's size is only known once a picture has arrived, which is why one picture is
        // awaited before recording starts.
        connection.startRecording(context, connection.surfaceDecoder.mWidth, connection.surfaceDecoder.mHeight);
        assertTrue(connection.getRecorder().isRecording());
        // key frames come every 25 frames; the recording starts at the next one
        waitForPictures(view.pictures.get() + 40);
        // 40 more frames span at least one key frame at 25-frame spacing, so the file holds that
        // key frame and the frames after it.
        connection.stopRecording();
        assertFalse(connection.getRecorder().isRecording());

        File file = new File(connection.getRecordFilePath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Xega"), file.getParentFile());
        byte[] data = Files.readAllBytes(file.toPath());
        // More than ten 64-byte frames must be in the file. data[4] is the byte right after the
        // four-byte start code.
        assertTrue(data.length > 64 * 10);
        // it opens with a key frame: start code, IDR slice, then the camera's frame number
        assertEquals(0x65, data[4]);
        assertEquals(0, data[5] % 25);
    }

    @Test
    public void liveVideoAskedForBeforeTheSessionOpensStartsWithItAndADropIsShown() throws Exception {
        // Replaces setUp's connection with one that asks for video before connectDevice, so the
        // request must be held until the session opens.
        connection.release();
        connection = newConnection();
        connection.startLiveVideo(0);
        connection.connectDevice();
        waitForPictures(3);
        assertTrue(errors.isEmpty());

        // A disconnected state fed straight into onSessionState must show exactly one error
        // through the callback.
        connection.onSessionState(0, UBICAPIs.STATE_DISCONNECTED);
        assertEquals(1, errors.size());
    }
}
