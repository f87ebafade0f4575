/*
 * Runs the main screen's camera list against the simulated server, with one account and camera per
 * test. Each test opens the main screen through openMain and waits with waitFor until the rows
 * hold the server's state. It then acts on a row and checks the server's device record, the local
 * device store or the activity started. The main screen controller sits in a field so that it is
 * closed after every test.
 */
package com.cysatec.fragment;

import static cn.sylato.activity.MainScreenJobTest.dialogTitled;
import static cn.sylato.activity.SignedIn.accountWithCamera;
import static cn.sylato.activity.SignedIn.openMain;
import static cn.sylato.activity.SignedIn.row;
import static cn.sylato.activity.my.cloudservice.ServiceJobs.addCamera;
import static cn.sylato.activity.my.cloudservice.ServiceJobs.token;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static cn.sylato.activity.register.RegisterJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import apistandin.ApiStandIn;

import app.cache.DeviceDatabase;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.MainScreenJobTest;
import cn.sylato.xega.R;

import cn.sylato.activity.SimCardServiceActivity;

import com.cysatec.activity.settings.OfflineSettingActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * The camera list of the main screen: refreshing it, a camera's push switch, an offline camera,
 * a 4G camera without data, and deleting a camera from its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraListJobTest {
    /**
     * Shared by all tests; server.device reads a camera's record as the server keeps it.
     */
    private static ApiStandIn server;
    /**
     * Set by each test so that closeMainScreen can close the screen it opened.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeMainScreen() {
        // Closes whatever main screen this test opened, even when a check failed.
        MainScreenJobTest.close(main);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, so accounts and cameras from earlier tests stay on it and
        // each test uses its own account and uid.
        server = ApiStandIn.start();
    }

    @Test
    public void aDeletedCameraLeavesTheServerTheStoreAndTheListAndCancelKeepsIt() throws Exception {
        accountWithCamera("delete@example.com", "pw-del", "UID-DEL", "Hall");
        main = openMain("delete@example.com", "pw-del");
        ListView list = main.get().findViewById(R.id.list);
        waitFor(() -> row(list, "Hall") != null);
        row(list, "Hall").findViewById(R.id.list_settings_btn).performClick();
        Intent toSettings = nextStarted(main.get());
        assertEquals(OfflineSettingActivity.class.getName(), toSettings.getComponent().getClassName());
        // The main screen is paused while settings is in front. It is resumed at the end, when it
        // must reload its list.
        main.pause();

        OfflineSettingActivity settings = Robolectric.buildActivity(OfflineSettingActivity.class, toSettings).setup().get();
        settings.findViewById(R.id.setting_delete_rl).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and leaves the settings screen open.
        confirm.findViewById(R.id.comfirm_del_device_cancel).performClick();
        assertTrue(!confirm.isShowing() && !settings.isFinishing());
        DeviceDatabase store = new DeviceDatabase(RuntimeEnvironment.getApplication());
        // The store may not yet hold the device at this point, so the test waits for it; after
        // cancel, the device must still be there and on the server.
        waitFor(() -> store.getDevice("UID-DEL") != null);
        assertNotNull(store.getDevice("UID-DEL"));
        assertNotNull(server.device("UID-DEL"));

        settings.findViewById(R.id.setting_delete_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_comfirm).performClick();
        waitFor(settings::isFinishing);
        // The screen finishes with RESULT_OK, and the device is then gone from both the server and
        // the store.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertNull(server.device("UID-DEL"));
        assertNull(store.getDevice("UID-DEL"));

        // the only camera is gone, so the list gives way to the empty page
        main.resume();
        View empty = main.get().findViewById(R.id.empty_ll);
        // Once the resumed screen finds no cameras, the empty page shows and the list is hidden.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    private static String stateOf(ListView list, String name) {
        View row = row(list, name);
        // Returns null when no row has that name, so waitFor can poll before the list is filled.
        return row == null ? null : ((TextView) row.findViewById(R.id.online_state_tv)).getText().toString();
    }

    /** Pulls the list down with a finger and lets go. */
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        // The finger goes down near the top and moves down 30 pixels per event to 900, then lifts.
        // The layout must be refreshing once it lets go.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 900; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 900, 0));
        assertTrue("the pull was not taken", layout.isRefreshing());
        // The widget calls its listener when the spinner's view animation ends; Robolectric runs
        // no view animation frames, so that end is taken here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void pullingDownShowsACameraGoneOfflineAndTappingItsStateTellsWhy() throws Exception {
        accountWithCamera("gone-offline@example.com", "pw-off", "UID-OFF", "Porch");
        main = openMain("gone-offline@example.com", "pw-off");
        ListView list = main.get().findViewById(R.id.list);
        String online = main.get().getString(R.string.status_online);
        waitFor(() -> online.equals(stateOf(list, "Porch")));
        assertEquals(online, stateOf(list, "Porch"));

        // The server now reports the camera offline, but only a refresh shows it, hence the pull.
        server.cameraOnline("UID-OFF", false);
        pullDown(main.get().findViewById(R.id.swipe_refresh_layout));
        String offline = main.get().getString(R.string.status_offline);
        waitFor(() -> offline.equals(stateOf(list, "Porch")));
        assertEquals(offline, stateOf(list, "Porch"));

        // Tapping the state area of an offline row opens a dialog titled with the offline reason
        // tip.
        row(list, "Porch").findViewById(R.id.online_state_ll).performClick();
        String why = main.get().getString(R.string.device_offline_reason_tip_title);
        waitFor(() -> dialogTitled(why) != null);
        assertNotNull("no offline reason", dialogTitled(why));
    }

    @Test
    public void thePushSwitchOfACameraIsKeptOnTheServer() throws Exception {
        accountWithCamera("list-push@example.com", "pw-push", "UID-PUSH", "Garage");
        main = openMain("list-push@example.com", "pw-push");
        ListView list = main.get().findViewById(R.id.list);
        waitFor(() -> row(list, "Garage") != null);

        // the camera was added with push off; turning it on does not ask
        row(list, "Garage").findViewById(R.id.list_alarm_btn).performClick();
        // The server's flag turns true; optBoolean reads false while the field is missing or
        // false, so the wait holds until it is set.
        waitFor(() -> server.device("UID-PUSH").optBoolean("is_notice_enabled"));
        assertTrue(server.device("UID-PUSH").getBoolean("is_notice_enabled"));

        // turning it off asks first
        row(list, "Garage").findViewById(R.id.list_alarm_btn).performClick();
        String ask = main.get().getString(R.string.push_off_tip);
        assertNotNull(dialogTitled(ask));
        // Confirming the prompt is what sends push off, and the server's flag then turns false.
        dialogTitled(ask).findViewById(R.id.comfirm_del_device_comfirm).performClick();
        waitFor(() -> !server.device("UID-PUSH").optBoolean("is_notice_enabled"));
        assertEquals(false, server.device("UID-PUSH").getBoolean("is_notice_enabled"));
    }

    @Test
    public void aCameraWhoseDataIsUsedUpOffersARechargeInsteadOfLiveView() throws Exception {
        accountWithCamera("sim@example.com", "pw-sim", "UID-WIFI", "Hall");
        // The second camera is added with an ICCID, which makes it the 4G camera, and useUpData
        // leaves that card with no data on the server.
        addCamera(token("sim@example.com", "pw-sim"), "UID-4G", "Field", "89860012345678901234");
        server.useUpData("89860012345678901234");
        main = openMain("sim@example.com", "pw-sim");
        ListView list = main.get().findViewById(R.id.list);
        waitFor(() -> row(list, "Field") != null);
        View field = row(list, "Field");
        // Tapping the row itself, not its settings button, would open live view; for a card with
        // no data it shows the used-up dialog instead.
        list.performItemClick(field, list.getPositionForView(field), 0);
        String usedUp = main.get().getString(R.string.flow_flow_0);
        assertNotNull("no traffic dialog", dialogTitled(usedUp));
        dialogTitled(usedUp).findViewById(R.id.comfirm_del_device_comfirm).performClick();
        // Confirming opens the SIM card service screen with the card's ICCID passed as the iccid
        // extra.
        Intent recharge = nextStarted(main.get());
        assertEquals(SimCardServiceActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("89860012345678901234", recharge.getStringExtra("iccid"));
    }
}
