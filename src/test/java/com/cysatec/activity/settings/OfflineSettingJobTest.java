/*
 * Checks the settings screen that the camera list opens for a camera that cannot be reached. The
 * test adds a camera on the simulated server, removes every simulated camera so it is offline,
 * signs in and taps the camera's settings button. It then follows the share and cloud rows and
 * deletes the camera. Finally it checks the local store, the in-memory device list and the
 * server's request log.
 */
package com.cysatec.activity.settings;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import apistandin.ApiStandIn;

import app.cache.DeviceDatabase;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.activity.my.cloudservice.pay.PayServiceActivity;
import cn.sylato.activity.my.cloudservice.pay.PayServiceMainActivity;
import cn.sylato.activity.share.ShareListActivity;
import cn.sylato.xega.R;

import com.sylato.p4p.UBICAPIs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import manager.DeviceManager;

/**
 * Settings of a camera that is offline, opened from its settings button in the camera list: the
 * share and cloud rows open their screens, and delete removes the camera from the server, the
 * list and the app's store.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineSettingJobTest {

    @After
    public void tearDown() {
        SignedIn.removeCameras();
    }

    @Test
    public void anOfflineCamerasRowsOpenTheirScreensAndDeleteRemovesIt() throws Exception {
        ApiStandIn server = ApiStandIn.start();
        SignedIn.accountWithCamera("offline-settings@example.com", "pw-offline", "SIMCAM0004", "Garage");
        // With no simulated camera left to answer, the listed camera is offline, so its settings
        // button leads to the offline settings screen.
        UBICAPIs.removeAll();
        MainActivity main = SignedIn.signIn("offline-settings@example.com", "pw-offline");
        SignedIn.row(main, "Garage").findViewById(R.id.list_settings_btn).performClick();
        Intent open = nextStarted(main);
        assertEquals(OfflineSettingActivity.class.getName(), open.getComponent().getClassName());
        OfflineSettingActivity offline = Robolectric.buildActivity(OfflineSettingActivity.class, open).setup().get();

        offline.shareRl.performClick();
        assertEquals(ShareListActivity.class.getName(), nextStarted(offline).getComponent().getClassName());
        // the cloud row opens the plan screen once the camera's services arrived
        String[] plans = {PayServiceActivity.class.getName(), PayServiceMainActivity.class.getName()};
        Intent[] cloud = new Intent[1];
        // The cloud row only starts a screen once the camera's services have loaded, so idleUntil
        // clicks again on each pass until an activity has started. The one-element array carries
        // the intent out of the lambda.
        idleUntil(() -> {
            offline.cloudRl.performClick();
            return (cloud[0] = shadowOf(offline).getNextStartedActivity()) != null;
        });
        // Which plan screen opens depends on the services returned, so either one is accepted.
        assertTrue(java.util.Arrays.asList(plans).contains(cloud[0].getComponent().getClassName()));

        offline.deleteBtn.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.comfirm_del_device_comfirm).performClick();
        // The screen finishes only after the server's delete has answered.
        idleUntil(offline::isFinishing);
        assertNull(new DeviceDatabase(offline).getDevice("SIMCAM0004"));
        assertTrue(DeviceManager.devices.stream().noneMatch(d -> "SIMCAM0004".equals(d.deviceUid)));
        // Exactly one delete request reached the server, so the confirm did not send it twice.
        assertEquals(1, server.requests("/api/oauth/device_delete").size());
    }
}
