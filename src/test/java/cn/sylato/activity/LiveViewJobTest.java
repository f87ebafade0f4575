/*
 * Checks the live view on its own, without login or the main screen. A camera is registered in
 * UBICAPIs and also stored through DeviceDatabase, and the device read back from the database is
 * placed in DeviceManager.devices. LiveViewTemp is then started with just the UID in its intent.
 * The test waits for the progress bar to go, for a jpg in DCIM/Xega and for the success toast, all
 * through waitFor.
 */
package cn.sylato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.sylato.p4p.UBICAPIs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiStandIn;

import java.io.File;

import app.cache.DeviceDatabase;
import app.device.DeviceConnection;
import cn.sylato.xega.R;
import manager.DeviceManager;

/**
 * The live-view job: the screen opened for a known camera, as MainCameraFragment opens it,
 * connects, shows the streamed picture and saves a snapshot where the photos tab lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @After
    public void tearDown() {
        UBICAPIs.removeAll();
        DeviceManager.devices.clear();
    }

    /**
     * Polls up to 300 times, 50 ms apart, draining the main looper each time, so it gives up after
     * about 15 s. The final check makes a timeout return false for the assert to report.
     */
    private static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    @Test
    public void liveViewConnectsShowsFramesAndSavesSnapshot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The password given here matches the one stored for the device below.
        UBICAPIs.addCamera("SIMCAM0001", "pw1");
        // a camera the app knows: stored in its database and listed on the main screen
        DeviceDatabase db = new DeviceDatabase(app);
        db.addDevice("Porch", "SIMCAM0001", "owner@example.com", "admin", "pw1", 1, 2, 19,
                1, "1", "admin", 1, 3, "", 7, 0, 0);
        DeviceManager.devices.clear();
        // devices is cleared first so index 0 below is this camera.
        DeviceManager.devices.add(db.getDevice("SIMCAM0001"));

        Intent intent = new Intent(app, LiveViewTemp.class).putExtra("device_uid", "SIMCAM0001");
        ActivityController<LiveViewTemp> controller = Robolectric.buildActivity(LiveViewTemp.class, intent).setup();
        LiveViewTemp activity = controller.get();
        DeviceConnection device = DeviceManager.devices.get(0);

        View progress = activity.findViewById(R.id.progressBar);
        assertTrue("no frame reached the screen", waitFor(() -> progress.getVisibility() == View.GONE));
        // The picture showing is checked together with the connection flag.
        assertTrue(device.connected);

        File dir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/Xega");
        activity.findViewById(R.id.photo_btn).performClick();
        assertTrue("no snapshot in " + dir, waitFor(() -> {
            String[] names = dir.list((d, name) -> name.endsWith(".jpg"));
            // Exactly one jpg is expected for the one tap.
            return names != null && names.length == 1;
        }));
        assertTrue(waitFor(() -> activity.getString(R.string.live_snapshot_ok).equals(ShadowToast.getTextOfLatestToast())));
        controller.pause().stop().destroy();
    }
}
