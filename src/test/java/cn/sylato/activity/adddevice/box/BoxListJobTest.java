/*
 * Drives the box screens end to end against a local API server and the UBICAPIs relay. An account
 * gets a camera, a box and two bells whose belong field names the box, and the relay entry for the
 * box lists both bells. The single test goes from a bell's settings into the box list, deletes one
 * bell, opens the pairing code for a free slot, reads and updates the box firmware, renames the
 * box and finally deletes it. Each screen is built from the intent the previous screen started, so
 * the steps must run in this order. The server is shared by the class, and the main screen is
 * closed after the test.
 */
package cn.sylato.activity.adddevice.box;

import static cn.sylato.activity.SignedIn.accountWithCamera;
import static cn.sylato.activity.SignedIn.openMain;
import static cn.sylato.activity.SignedIn.row;
import static cn.sylato.activity.my.cloudservice.ServiceJobs.addDevice;
import static cn.sylato.activity.my.cloudservice.ServiceJobs.token;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static cn.sylato.activity.register.RegisterJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.ListView;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.MainScreenJobTest;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.bean.json.DeviceAddBean;
import cn.sylato.xega.R;

import com.cysatec.activity.settings.OfflineSettingActivity;
import com.sylato.p4p.UBICAPIs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The box list: a box with its bells, reached from a bell's settings; pairing a bell, removing one,
 * the box's settings (version, rename) and deleting the box.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxListJobTest {
    /**
     * Shared by the whole class: it is started once in startServer and queried after each step for
     * what the app left on the server.
     */
    private static ApiStandIn server;
    /**
     * Kept in a field so closeMainScreen can close it after the test, which JUnit runs even when
     * an assertion fails midway.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @After
    public void closeMainScreen() {
        MainScreenJobTest.close(main);
    }

    /**
     * Builds on ServiceJobs.device and adds the type and the owner. Here the box gets type 1 and
     * an empty belong, and each bell gets type 0 with the box UID as its belong.
     */
    private static DeviceAddBean device(String uid, String name, int type, String belong) {
        DeviceAddBean device = ServiceJobs.device(uid, name);
        device.setType(type);
        device.setBelong(belong);
        return device;
    }

    @Test
    public void aBoxListsItsBellsRemovesOneAndIsDeleted() throws Exception {
        String box = "UBOXLIST000000000001";
        String front = "UIDBELLFRONT00000001";
        String back = "UIDBELLBACK000000001";
        accountWithCamera("boxes@example.com", "pw-box", "UID-BOXES", "Porch");
        DeviceAddBean hall = device(box, "Hall box", 1, "");
        hall.setModel_num("7");
        addDevice(token("boxes@example.com", "pw-box"), hall);
        addDevice(token("boxes@example.com", "pw-box"), device(front, "Front bell", 0, box));
        addDevice(token("boxes@example.com", "pw-box"), device(back, "Back bell", 0, box));
        // The relay entry for the box must know both bells before the app connects, and each bell
        // needs its own camera entry with the same password. The later checks read relay.bells and
        // relay.logins.
        UBICAPIs.Camera relay = UBICAPIs.addBox(box, "cam-pw");
        relay.bells.add(front);
        relay.bells.add(back);
        UBICAPIs.addCamera(front, "cam-pw");
        UBICAPIs.addCamera(back, "cam-pw");

        // deleting a bell from its settings leads to its box
        main = openMain("boxes@example.com", "pw-box");
        ListView list = main.get().findViewById(R.id.list);
        // The main list fills asynchronously, so the row is awaited before its settings button is
        // tapped.
        waitFor(() -> row(list, "Front bell") != null);
        row(list, "Front bell").findViewById(R.id.list_settings_btn).performClick();
        Intent toSettings = nextStarted(main.get());
        // Robolectric does not launch a started activity by itself, so main is paused and the
        // settings screen is built by hand from the captured intent.
        main.pause();
        OfflineSettingActivity settings = Robolectric.buildActivity(OfflineSettingActivity.class, toSettings).setup().get();
        settings.findViewById(R.id.setting_delete_rl).performClick();
        // For a bell that belongs to a box, confirming the delete starts the box list, as the next
        // assertion checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_comfirm).performClick();
        Intent toBoxes = nextStarted(settings);
        assertEquals(BoxListActivity.class.getName(), toBoxes.getComponent().getClassName());

        BoxListActivity boxes = Robolectric.buildActivity(BoxListActivity.class, toBoxes).setup().get();
        // Both bells are awaited before the assertions, so the box row is checked only once its
        // children are listed.
        waitFor(() -> row(boxes.boxLv, "Back bell") != null && row(boxes.boxLv, "Front bell") != null);
        assertNotNull("box not listed", row(boxes.boxLv, "Hall box"));
        assertNotNull("bell not listed", row(boxes.boxLv, "Back bell"));


        // Deleting a bell from the box list ends with the screen finishing. After that the server
        // no longer has the bell, the relay has dropped it from its bells, and the other bell is
        // left untouched.
        row(boxes.boxLv, "Back bell").findViewById(R.id.delete_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_comfirm).performClick();
        waitFor(boxes::isFinishing);
        assertNull(server.device(back));
        assertFalse(relay.bells.contains(back));
        assertNotNull(server.device(front));

        // A fresh box list is built from the same intent because the previous one finished.
        BoxListActivity again = Robolectric.buildActivity(BoxListActivity.class, toBoxes).setup().get();
        waitFor(() -> row(again.boxLv, "Front bell") != null);
        // the box's free slot pairs a new bell: it shows the code the bell scans
        int slot = again.boxLv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
        View free = again.boxLv.getChildAt(slot - again.boxLv.getFirstVisiblePosition());
        again.boxLv.performItemClick(free, slot, again.boxLv.getItemIdAtPosition(slot));
        Intent toPair = nextStarted(again);
        // The pairing screen is opened with the box's UID, not a bell's.
        assertEquals(box, toPair.getStringExtra("uid"));
        BoxQrCodeAddActivity pair = Robolectric.buildActivity(BoxQrCodeAddActivity.class, toPair).setup().get();
        assertNotNull("no pairing code", pair.qr_code_iv.getDrawable());

        // the box's settings show its version and rename it on the server
        row(again.boxLv, "Hall box").findViewById(R.id.setting_btn).performClick();
        Intent toBoxSettings = nextStarted(again);
        assertEquals(box, toBoxSettings.getStringExtra("uid"));
        BoxSettings boxSettings = Robolectric.buildActivity(BoxSettings.class, toBoxSettings).setup().get();
        // once connected: the firmware version; the server has no newer one
        TextView version = boxSettings.findViewById(R.id.setting_deviceversion_tv);
        waitFor(() -> version.getText().length() > 0);
        assertTrue("no version", version.getText().length() > 0);
        boxSettings.findViewById(R.id.setting_checkversion_rl).performClick();
        // Before any newer firmware is published, the check only shows the up-to-date toast.
        assertEquals(boxSettings.getString(R.string.page10_u_firmware_update_lastversion), ShadowToast.getTextOfLatestToast());
        // a newer system firmware for the box (its package 1, of version 1.2.3.4) is published: the
        // check offers it and the box takes it
        server.publishFirmware(1, "1.2.4.0", "Faster pairing");
        BoxSettings updating = Robolectric.buildActivity(BoxSettings.class, toBoxSettings).setup().get();
        // Each poll drains the main looper and taps the check again. It stops once a showing alert
        // dialog's message names 1.2.4.0.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            updating.findViewById(R.id.setting_checkversion_rl).performClick();
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            return offer != null && offer.isShowing() && shadowOf(offer).getMessage().toString().contains("1.2.4.0");
        });
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getMessage().toString().contains("Faster pairing"));
        // The relay's login count is taken before accepting, so the restart after the update shows
        // up as a later login.
        int logins = relay.logins;
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String progress = updating.getString(R.string.page10_u_firmware_updating);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        // Only the prefix is compared, so text after the updating string does not fail the check.
        assertTrue(shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString().startsWith(progress));
        // the box restarts with the new version, which its settings then show
        waitFor(() -> relay.logins > logins);
        updating.finish();
        BoxSettings updated = Robolectric.buildActivity(BoxSettings.class, toBoxSettings).setup().get();
        waitFor(() -> "1.2.4.0".equals(updated.systemVersionTv.getText().toString()));
        assertEquals("1.2.4.0", updated.systemVersionTv.getText().toString());
        updated.finish();
        // The rename is done on the first settings screen, boxSettings, which is still open.
        boxSettings.findViewById(R.id.setting_name_rl).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.setting_devicename_et)).setText("Stair box");
        rename.findViewById(R.id.btn_ok_name).performClick();
        // The rename reaches the server asynchronously, so the stored device_name is polled before
        // it is asserted.
        waitFor(() -> "Stair box".equals(server.device(box).optString("device_name")));
        assertEquals("Stair box", server.device(box).getString("device_name"));

        // A fresh box list must show the box under its new name.
        BoxListActivity last = Robolectric.buildActivity(BoxListActivity.class, toBoxes).setup().get();
        waitFor(() -> row(last.boxLv, "Stair box") != null);
        row(last.boxLv, "Stair box").findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_comfirm).performClick();
        // Deleting the box removes it and its remaining bell from the server, while the account's
        // separate camera UID-BOXES stays.
        waitFor(() -> server.device(box) == null);
        assertNull(server.device(box));
        assertNull(server.device(front));
        assertTrue(server.device("UID-BOXES") != null);
    }
}
