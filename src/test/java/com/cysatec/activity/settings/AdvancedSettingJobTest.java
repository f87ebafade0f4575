/*
 * Drives the device settings screen end to end against a simulated server and simulated cameras.
 * Each change is checked through the camera's record bytes, the server's logged requests or the
 * app's device store. Each test signs in through SignedIn, opens live view and starts settings
 * from the intent that live view gives. pick stands in for the select screen's round trip, and
 * await polls until the app's background work has reached the camera. One server serves the whole
 * class.
 */
package com.cysatec.activity.settings;

import static cn.sylato.activity.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.LiveViewTemp;
import cn.sylato.activity.SignedIn;

import com.cysatec.activity.ViewOfSettingSelect;
import com.sylato.IOTC.Packet;
import com.sylato.p4p.UBICAPIs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import app.cache.DeviceDatabase;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.bean.json.DeviceAddBean;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

/**
 * The device-settings job: the camera's owner signs in, opens it from the list and taps live
 * view's settings button. The screen shows the rows the camera has and the settings read from it;
 * the LED, flip and lighting picked in the select screen, the volumes set on the volume screen and
 * a new name reach the camera, the server and the app's list. The camera also restarts, takes the
 * motion sensitivity, recording mode, a picked and the phone's time zone and daylight saving,
 * formats its card and takes a firmware the server offers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingJobTest {
    /**
     * Started once for the class, so its request log builds up across tests and checks look for a
     * matching request.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, to drop the cameras that test set up.
        SignedIn.removeCameras();
    }

    /** Picks the item at the position in the select screen the row opened; returns the screen. */
    static Activity pick(AdvancedSettingActivity settings, View row, int position) {
        ShadowActivity shadow = shadowOf(settings);
        row.performClick();
        // The row opens the select screen for a result; taking the intent here also removes it
        // from Robolectric's queue of started activities.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ViewOfSettingSelect.class.getName(), pick.getComponent().getClassName());
        // The select screen is built from that same intent, so it sees the extras the row put in.
        Activity select = Robolectric.buildActivity(ViewOfSettingSelect.class, pick).setup().get();
        ListView list = select.findViewById(R.id.setting_select_list);
        // The position is the index in the list, and clicking it must finish the screen with the
        // chosen item as its result.
        list.performItemClick(null, position, position);
        assertTrue(select.isFinishing());
        // Robolectric does not pass results between activities by itself. The select screen's
        // result code and intent are therefore handed to the settings screen here, which then
        // sends the choice to the camera.
        shadow.receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        return select;
    }

    @Test
    public void theOwnerSeesTheCamerasSettingsAndChangesReachIt() throws Exception {
        SignedIn.accountWithCamera("settings-owner@example.com", "pw-owner", "SIMCAM0002", "Porch");
        UBICAPIs.Camera camera = UBICAPIs.getCamera("SIMCAM0002");
        // Bytes 59 and 58 of the camera's record hold the input and output volume, so the volume
        // screen below must start from 30 and 70.
        camera.record[59] = 30;
        camera.record[58] = 70;
        LiveViewTemp live = SignedIn.openLiveView(SignedIn.signIn("settings-owner@example.com", "pw-owner"), "Porch");
        Intent open = SignedIn.settingsFrom(live);
        assertEquals(AdvancedSettingActivity.class.getName(), open.getComponent().getClassName());
        AdvancedSettingActivity settings = Robolectric.buildActivity(AdvancedSettingActivity.class, open).setup().get();
        String[] led = settings.getResources().getStringArray(R.array.led);
        // The LED text only matches led[1] once the settings have been read from the camera, so
        // the later checks do not race that read.
        await(() -> led[1].equals(settings.settingLedTv.getText().toString()));

        // the rows of the camera's features show, the owner's name row too; it has no motion sensitivity
        for (View row : new View[]{settings.settingVolRl, settings.settingWifiRl, settings.settingDefenceRl,
                settings.settingRestartRl, settings.settingPlugoutRl, settings.settingNameRl}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        // Without the feature flag that the second test sets, the motion sensitivity row stays
        // hidden.
        assertEquals(View.GONE, settings.settingMdRl.getVisibility());
        assertEquals("Porch", settings.settingNameTv.getText().toString());

        pick(settings, settings.settingLedRl, 0);
        // Item 0 writes 0 into byte 79, and the row then shows led[0].
        await(() -> camera.record[79] == 0 && led[0].equals(settings.settingLedTv.getText().toString()));
        pick(settings, settings.settingFlipRl, 2);
        // Item 2 of the flip list lands as 2 in byte 50, and item 2 of the lighting list as 2 in
        // byte 75.
        await(() -> camera.record[50] == 2);
        pick(settings, settings.settingLightRl, 2);
        await(() -> camera.record[75] == 2);

        // volume row -> volume screen starts from the camera's levels; OK sends new ones
        SignedIn.tapShown(settings.settingVolRl);
        // The volume screen is a plain start rather than one for a result, so
        // getNextStartedActivity finds it.
        Intent volIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(VolSettingActivity.class.getName(), volIntent.getComponent().getClassName());
        VolSettingActivity vol = Robolectric.buildActivity(VolSettingActivity.class, volIntent).setup().get();
        assertEquals(30, vol.inSeekBar.getProgress());
        assertEquals(70, vol.outSeekBar.getProgress());
        vol.inSeekBar.setProgress(80);
        vol.okBtn.performClick();
        // Only the input level changed, to 80. The output byte must still read 70, so OK sends
        // both levels as they now stand.
        await(() -> vol.isFinishing() && camera.record[59] == 80 && camera.record[58] == 70);

        // rename: kept on the server and in the app's list
        settings.settingNameRl.performClick();
        // The rename dialog is the newest one Robolectric has seen, and its text field and OK
        // button are looked up inside it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.setting_devicename_et)).setText("Front door");
        dialog.findViewById(R.id.btn_ok_name).performClick();
        // A fresh DeviceDatabase reads the stored device, so the new name must have been saved and
        // not only shown on screen.
        await(() -> "Front door".equals(new DeviceDatabase(settings).getDevice("SIMCAM0002").deviceInfo.nickName));
        assertEquals("Front door", settings.settingNameTv.getText().toString());
        // The server log must hold an update request whose JSON body carries the new name.
        assertTrue(server.requests("/api/user/device_update").stream().anyMatch(r -> "Front door".equals(r.body.optString("name"))));
    }

    /** Registers the account and adds its camera with its model number, as the add screens send it. */
    private static void accountWithCameraOfModel(String account, String password, String uid, String name, String model) throws Exception {
        // Works like the plain account setup, except the model number is written into the add
        // request before the device is added. This lets firmware published for model 7 apply to
        // it.
        String token = ServiceJobs.account(account, password, false);
        DeviceAddBean device = ServiceJobs.device(uid, name);
        device.setModel_num(model);
        ServiceJobs.addDevice(token, device);
        UBICAPIs.addCamera(uid, "cam-pw");
    }

    /** What a dialog of the settings screen shows in the view with the id. */
    private static String dialogText(int id) {
        // Reads only from the latest dialog, so the caller must open the dialog first.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void theCameraRestartsFormatsItsCardAndKeepsItsTimeAndModes() throws Exception {
        TimeZone phone = TimeZone.getDefault();
        // The phone is placed in Tokyo, which is UTC+9 with no daylight saving, so syncing to the
        // phone's zone must write 9. The finally block restores the real default even when a check
        // fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            accountWithCameraOfModel("settings-rows@example.com", "pw-rows", "SIMCAM0012", "Hall", "7");
            UBICAPIs.Camera camera = UBICAPIs.getCamera("SIMCAM0012");
            // With this feature flag set, the motion sensitivity row is expected to show below,
            // unlike in the first test.
            camera.features[5] = 1;
            // The server first offers the version the camera already runs, so the first check must
            // report that nothing is newer.
            server.publishFirmware(7, "7.60.11.5", "The camera's own");
            LiveViewTemp live = SignedIn.openLiveView(SignedIn.signIn("settings-rows@example.com", "pw-rows"), "Hall");
            // live view shows the battery the camera reports (an update needs it charged enough)
            await(() -> "80".equals(live.batteryTv.getText().toString()));
            AdvancedSettingActivity settings = Robolectric.buildActivity(AdvancedSettingActivity.class, SignedIn.settingsFrom(live)).setup().get();
            // The SD row shows the card size read from the camera, with two decimals and GB.
            await(() -> "32.00 GB".equals(settings.settingSdTv.getText().toString()));

            // restart: the camera goes away and comes back
            settings.settingRestartRl.performClick();
            // This is the confirm button of the restart dialog; the simulated camera counts each
            // restart it receives.
            ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_comfirm).performClick();
            await(() -> settings.getString(R.string.setting_restart_success).equals(ShadowToast.getTextOfLatestToast()));
            // Exactly one restart reached the camera, so the click did not send it twice.
            assertEquals(1, camera.restarts);

            // motion sensitivity and recording mode, read back from the camera
            String[] sensitivity = settings.getResources().getStringArray(R.array.motion_detection_new);
            assertEquals(View.VISIBLE, settings.settingMdRl.getVisibility());
            pick(settings, settings.settingMdRl, 2);
            // Sensitivity item 2 goes to byte 52 and recording mode item 1 to byte 54. Each row's
            // text then matches the array entry at the same index.
            await(() -> camera.record[52] == 2 && sensitivity[2].equals(settings.settingMdTv.getText().toString()));
            String[] recording = settings.getResources().getStringArray(R.array.recording_mode);
            pick(settings, settings.settingRecordModeRl, 1);
            await(() -> camera.record[54] == 1 && recording[1].equals(settings.settingRecordModeTv.getText().toString()));

            // a time zone picked from the list (UTC+8), then the phone's, then its time with
            // daylight saving on
            pick(settings, settings.settingTimezoneRl, 20);
            // Position 20 in the time zone list is UTC+8, which is written as 8 into byte 69.
            await(() -> camera.record[69] == 8);
            settings.settingAsyTimeZoneRl.performClick();
            // The row for the phone's zone writes 9, taken from the Tokyo default set above, and
            // overwrites the picked 8.
            await(() -> camera.record[69] == 9);
            settings.settingAsyTimeRl.performClick();
            ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.daylight_cb)).setChecked(true);
            ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_comfirm).performClick();
            // Ticking daylight saving before confirming sets byte 73 to 1, and the sync then
            // reports success by toast.
            await(() -> camera.record[73] == 1
                    && settings.getString(R.string.setting_AP_sync_time_success).equals(ShadowToast.getTextOfLatestToast()));

            // SD card: its size shows; formatted, the whole card is free
            settings.settingSdRl.performClick();
            // Half of the simulated card is free, so the dialog shows 50%.
            assertEquals("50%", dialogText(R.id.setting_devicefree_tv));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_pwd).performClick();
            // The first OK asks to format, and confirming the dialog that follows starts the
            // format.
            ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_comfirm).performClick();
            await(() -> settings.getString(R.string.page10_tips_format_sdcard_success).equals(ShadowToast.getTextOfLatestToast()));
            // After formatting, the dialog held by DialogUtil shows the full 32.00 GB as free.
            assertEquals("32.00 GB", ((TextView) DialogUtil.getInstance().getDialog().findViewById(R.id.setting_devicefree_tv)).getText().toString());

            // firmware: the server has nothing newer for it; then a newer one is published, the
            // camera takes it and restarts, and the screen closes
            settings.settingCheckVersionRl.performClick();
            // The loop first checks that the title view exists, because the latest dialog may not
            // yet be the version dialog.
            await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_title) != null
                    && settings.getString(R.string.page10_u_firmware_update_lastversion).equals(dialogText(R.id.text_title)));
            // Publishing a higher version for model 7 makes the next check offer it, with the
            // version named in the alert's message.
            server.publishFirmware(7, "7.60.11.9", "Sharper night view");
            settings.settingCheckVersionRl.performClick();
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("7.60.11.9"));
            // Accepting the update makes the camera install it and restart, and the settings
            // screen then finishes.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            await(() -> settings.isFinishing()
                    && settings.getString(R.string.firmware_update_success).equals(ShadowToast.getTextOfLatestToast()));
            // The camera keeps its firmware version as four bytes at offset 32, read
            // little-endian. 0x07, 0x3C, 0x0B and 0x09 are 7, 60, 11 and 9, the version just
            // published.
            assertEquals(0x073C0B09, Packet.byteArrayToInt_Little(camera.record, 32));
        } finally {
            TimeZone.setDefault(phone);
        }
    }
}
