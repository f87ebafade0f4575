package com.cysatec.activity.settings;

import static cn.sylato.activity.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import apistandin.ApiStandIn;

import cn.sylato.activity.LiveViewTemp;
import cn.sylato.activity.SignedIn;

import com.cysatec.activity.ViewOfSettingSelect;
import com.sylato.p4p.UBICAPIs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.cache.DeviceDatabase;
import cn.sylato.xega.R;

/**
 * The device-settings job: the camera's owner signs in, opens it from the list and taps live
 * view's settings button. The screen shows the rows the camera has and the settings read from it;
 * the LED and flip picked in the select screen, the volumes set on the volume screen and a new
 * name reach the camera, the server and the app's list.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingJobTest {
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        SignedIn.removeCameras();
    }

    /** Picks the item at the position in the select screen the row opened; returns the screen. */
    static Activity pick(AdvancedSettingActivity settings, View row, int position) {
        ShadowActivity shadow = shadowOf(settings);
        row.performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ViewOfSettingSelect.class.getName(), pick.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(ViewOfSettingSelect.class, pick).setup().get();
        ListView list = select.findViewById(R.id.setting_select_list);
        list.performItemClick(null, position, position);
        assertTrue(select.isFinishing());
        shadow.receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        return select;
    }

    @Test
    public void theOwnerSeesTheCamerasSettingsAndChangesReachIt() throws Exception {
        SignedIn.accountWithCamera("settings-owner@example.com", "pw-owner", "SIMCAM0002", "Porch");
        UBICAPIs.Camera camera = UBICAPIs.getCamera("SIMCAM0002");
        camera.record[59] = 30;
        camera.record[58] = 70;
        LiveViewTemp live = SignedIn.openLiveView(SignedIn.signIn("settings-owner@example.com", "pw-owner"), "Porch");
        Intent open = SignedIn.settingsFrom(live);
        assertEquals(AdvancedSettingActivity.class.getName(), open.getComponent().getClassName());
        AdvancedSettingActivity settings = Robolectric.buildActivity(AdvancedSettingActivity.class, open).setup().get();
        String[] led = settings.getResources().getStringArray(R.array.led);
        await(() -> led[1].equals(settings.settingLedTv.getText().toString()));

        // the rows of the camera's features show, the owner's name row too; it has no motion sensitivity
        for (View row : new View[]{settings.settingVolRl, settings.settingWifiRl, settings.settingDefenceRl,
                settings.settingRestartRl, settings.settingPlugoutRl, settings.settingNameRl}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        assertEquals(View.GONE, settings.settingMdRl.getVisibility());
        assertEquals("Porch", settings.settingNameTv.getText().toString());

        pick(settings, settings.settingLedRl, 0);
        await(() -> camera.record[79] == 0 && led[0].equals(settings.settingLedTv.getText().toString()));
        pick(settings, settings.settingFlipRl, 2);
        await(() -> camera.record[50] == 2);

        // volume row -> volume screen starts from the camera's levels; OK sends new ones
        settings.settingVolRl.performClick();
        Intent volIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(VolSettingActivity.class.getName(), volIntent.getComponent().getClassName());
        VolSettingActivity vol = Robolectric.buildActivity(VolSettingActivity.class, volIntent).setup().get();
        assertEquals(30, vol.inSeekBar.getProgress());
        assertEquals(70, vol.outSeekBar.getProgress());
        vol.inSeekBar.setProgress(80);
        vol.okBtn.performClick();
        await(() -> vol.isFinishing() && camera.record[59] == 80 && camera.record[58] == 70);

        // rename: kept on the server and in the app's list
        settings.settingNameRl.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.setting_devicename_et)).setText("Front door");
        dialog.findViewById(R.id.btn_ok_name).performClick();
        await(() -> "Front door".equals(new DeviceDatabase(settings).getDevice("SIMCAM0002").deviceInfo.nickName));
        assertEquals("Front door", settings.settingNameTv.getText().toString());
        assertTrue(server.requests("/api/user/device_update").stream().anyMatch(r -> "Front door".equals(r.body.optString("name"))));
    }
}
