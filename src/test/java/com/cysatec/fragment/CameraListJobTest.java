package com.cysatec.fragment;

import static cn.sylato.activity.LoginJobTest.accountWithCamera;
import static cn.sylato.activity.LoginJobTest.waitFor;
import static cn.sylato.activity.MainScreenJobTest.row;
import static cn.sylato.activity.MainScreenJobTest.signIn;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import apistandin.ApiStandIn;

import app.cache.DeviceDatabase;

import cn.sylato.activity.MainActivity;
import cn.sylato.xega.R;

import com.cysatec.activity.settings.OfflineSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The camera list of the main screen: deleting a camera from its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraListJobTest {
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @Test
    public void aDeletedCameraLeavesTheServerTheStoreAndTheListAndCancelKeepsIt() throws Exception {
        accountWithCamera("delete@example.com", "pw-del", "UID-DEL", "Hall");
        ActivityController<MainActivity> main = signIn("delete@example.com", "pw-del");
        ListView list = main.get().findViewById(R.id.list);
        waitFor(() -> row(list, "Hall") != null);
        row(list, "Hall").findViewById(R.id.list_settings_btn).performClick();
        Intent toSettings = nextStarted(main.get());
        assertEquals(OfflineSettingActivity.class.getName(), toSettings.getComponent().getClassName());
        main.pause();

        OfflineSettingActivity settings = Robolectric.buildActivity(OfflineSettingActivity.class, toSettings).setup().get();
        settings.findViewById(R.id.setting_delete_rl).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.comfirm_del_device_cancel).performClick();
        assertTrue(!confirm.isShowing() && !settings.isFinishing());
        DeviceDatabase store = new DeviceDatabase(RuntimeEnvironment.getApplication());
        assertNotNull(store.getDevice("UID-DEL"));
        assertNotNull(server.device("UID-DEL"));

        settings.findViewById(R.id.setting_delete_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_comfirm).performClick();
        waitFor(settings::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertNull(server.device("UID-DEL"));
        assertNull(store.getDevice("UID-DEL"));

        // the only camera is gone, so the list gives way to the empty page
        main.resume();
        View empty = main.get().findViewById(R.id.empty_ll);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        main.pause().stop().destroy();
    }
}
