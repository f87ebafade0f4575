package com.cysatec.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.cysatec.activity.ViewOfSettingSelect;
import com.sylato.p4p.UBICAPIs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.device.DeviceConnection;
import cn.sylato.xega.R;
import manager.DeviceManager;

/**
 * The device-settings job: the settings screen opened for a connected camera shows the settings
 * read from it; the LED picked in the select screen and the volumes set on the volume screen
 * change the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingJobTest {

    @After
    public void tearDown() {
        DeviceManager.devices.clear();
        UBICAPIs.removeAll();
    }

    private static void await(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void settingsShowTheCameraAndChangesReachIt() throws Exception {
        final UBICAPIs.Camera camera = UBICAPIs.addCamera("SIMCAM0002", "pw1");
        camera.record[59] = 30;
        camera.record[58] = 70;
        final DeviceConnection device = new DeviceConnection(RuntimeEnvironment.getApplication(), "SIMCAM0002", "pw1");
        device.deviceInfo.owner = 1;
        DeviceManager.devices.add(device);
        device.connectDevice();
        await("connected", () -> device.connected);

        // as the live view opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvancedSettingActivity.class);
        intent.putExtra("dev_uid", "SIMCAM0002");
        intent.putExtra("battery", 80);
        intent.putExtra("apmode", false);
        intent.putExtra("update", false);
        final AdvancedSettingActivity settings = Robolectric.buildActivity(AdvancedSettingActivity.class, intent).setup().get();
        final String[] led = settings.getResources().getStringArray(R.array.led);
        await("LED read from the camera", () -> led[1].equals(settings.settingLedTv.getText().toString()));

        // LED row -> picker -> "Off"
        ShadowActivity shadow = shadowOf(settings);
        settings.settingLedRl.performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ViewOfSettingSelect.class.getName(), pick.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(ViewOfSettingSelect.class, pick).setup().get();
        ListView list = select.findViewById(R.id.setting_select_list);
        list.performItemClick(null, 0, 0);
        assertTrue(select.isFinishing());
        shadow.receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        await("LED off on the camera and shown", () -> camera.record[79] == 0 && led[0].equals(settings.settingLedTv.getText().toString()));

        // volume row -> volume screen starts from the camera's levels; OK sends new ones
        settings.settingVolRl.performClick();
        Intent volIntent = shadow.getNextStartedActivity();
        assertEquals(VolSettingActivity.class.getName(), volIntent.getComponent().getClassName());
        final VolSettingActivity vol = Robolectric.buildActivity(VolSettingActivity.class, volIntent).setup().get();
        assertEquals(30, vol.inSeekBar.getProgress());
        assertEquals(70, vol.outSeekBar.getProgress());
        vol.inSeekBar.setProgress(80);
        vol.okBtn.performClick();
        await("volume on the camera", () -> vol.isFinishing() && camera.record[59] == 80 && camera.record[58] == 70);
    }
}
