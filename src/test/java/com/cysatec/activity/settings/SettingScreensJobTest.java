/*
 * Checks the screens the settings rows open, against one simulated camera whose Wi-Fi list, task
 * table and record bytes are set up first. Each screen is built from the intent its row started.
 * For screens started for a result, the result is handed back to the settings screen by hand. A
 * slow touch drag turns the time picker's wheels, and await and idled run the main looper until
 * the camera shows the change.
 */
package com.cysatec.activity.settings;

import static cn.sylato.activity.SignedIn.await;
import static cn.sylato.activity.register.RegisterJobTest.idled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.sylato.activity.SignedIn;

import com.shawnlin.numberpicker.NumberPicker;
import com.sylato.p4p.UBICAPIs;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiStandIn;
import cn.sylato.xega.R;

/**
 * The screens the settings rows open: the camera's Wi-Fi list and a network chosen with its
 * password, the alarm schedule read and changed by weekday, the carrier of a 4G camera, the PIR
 * level and the log upload; each change reaches the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensJobTest {

    @After
    public void tearDown() {
        SignedIn.removeCameras();
    }

    /** Opens the screen a row starts and returns it with the intent that started it. */
    private static <T extends Activity> T open(Activity from, View row, Class<T> type) {
        // Clicks the row, takes the intent it started, checks the target class, then builds and
        // sets up that activity from the intent.
        row.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds the row view straight from the adapter, so its text is read without the list
        // having laid the row out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Drags the wheel slowly, a few pixels at a time, until it shows the value, and lets go. */
    private static void turn(NumberPicker wheel, int value) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves at most 2000 steps of 4 pixels, going down when the wanted value is lower and up
        // when it is higher. It stops as soon as the wheel shows the value.
        for (int i = 1; wheel.getValue() != value && i < 2000; i++) {
            y += value < wheel.getValue() ? 4 : -4;
            // Each move comes 200 ms after the last, which keeps the drag slow.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting the finger long after the last move leaves no speed to fling with, so the wheel
        // stays on the value reached.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500000, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(value, wheel.getValue());
    }

    @Test
    public void theSettingsScreensReadAndChangeTheCamera() throws Exception {
        ApiStandIn.start();
        SignedIn.accountWithCamera("screens@example.com", "pw-screens", "SIMCAM0003", "Yard");
        UBICAPIs.Camera camera = UBICAPIs.getCamera("SIMCAM0003");
        camera.wifiNetworks.add("Home");
        camera.wifiNetworks.add("Office");
        // With this record byte at 2, the carrier row is expected to show and the carrier screen
        // to list two entries.
        camera.record[267] = 2;
        // one alarm window on Mondays, 08:00-18:30, kept in the camera's second task entry
        camera.tasks[36] = 1;
        // Byte 37 is the weekday mask, 2 for Monday alone, so adding Tuesday must make it 6. Bytes
        // 40, 42 and 43 hold the start hour, end hour and end minute.
        camera.tasks[37] = 2;
        camera.tasks[38] = 1;
        camera.tasks[40] = 8;
        camera.tasks[42] = 18;
        camera.tasks[43] = 30;
        Intent open = SignedIn.settingsFrom(SignedIn.openLiveView(SignedIn.signIn("screens@example.com", "pw-screens"), "Yard"));
        ActivityController<AdvancedSettingActivity> screen = Robolectric.buildActivity(AdvancedSettingActivity.class, open).setup();
        AdvancedSettingActivity settings = screen.get();
        // The carrier row appearing shows that the settings were read from the camera before any
        // screen opens.
        await(() -> settings.settingCarrierRl.getVisibility() == View.VISIBLE);

        // Wi-Fi: the camera's networks, strongest first; the chosen one and its password are sent
        WifiSettingActivity wifi = open(settings, settings.settingWifiRl, WifiSettingActivity.class);
        // the camera here answers before the screen listens; the user asks again
        wifi.refreshTv.performClick();
        await(() -> wifi.wifiLv.getAdapter().getCount() == 2);
        // The second entry is picked; the record check below confirms it is Office.
        wifi.wifiLv.performItemClick(null, 1, 1);
        wifi.keyEt.setText("office-pw");
        wifi.btnOk.performClick();
        await(() -> "office-pw".equals(camera.wifiPassword));
        // The chosen network's name sits in the record from offset 214, and six bytes cover
        // Office.
        assertEquals("Office", new String(camera.record, 214, 6));
        // the camera comes back on Office and the screen says so
        await(() -> ShadowToast.getLatestToast() != null);
        // Runs 20 more frames 17 ms apart with no stop condition, so a second toast, if any, would
        // have time to show.
        idled(20, Duration.ofMillis(17), () -> false);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(wifi.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        // alarm schedule: the camera's window shows; Tuesday added and the window ended at 17:00,
        // the camera keeps and reports it
        DefenceSettingActivity defence = open(settings, settings.settingDefenceRl, DefenceSettingActivity.class);
        await(() -> defence.taskLv.getAdapter().getCount() == 2);
        assertTrue(rowText(defence.taskLv, 0, R.id.time_tv).contains("08:00"));
        String mondays = rowText(defence.taskLv, 0, R.id.date_tv);
        defence.taskLv.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, defence.taskLl.getVisibility());
        assertTrue(defence.weekCb_1.isChecked());
        defence.weekCb_2.setChecked(true);
        SignedIn.tapShown(defence.findViewById(R.id.end_time_1));
        Dialog picker = ShadowDialog.getLatestDialog();
        // One idle frame lets the picker dialog lay out, because turn needs the wheel's width and
        // height.
        idled(1, Duration.ZERO, () -> false);
        turn(picker.findViewById(R.id.number_picker_end_hour), 17);
        turn(picker.findViewById(R.id.number_picker_end_min), 0);
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals("17:00", defence.endTimeTv1.getText().toString());
        defence.btnOk.performClick();
        // The mask becomes 6, Monday's 2 plus Tuesday's 4. The list row then shows different days
        // once the camera reports the new schedule.
        await(() -> camera.tasks[37] == 6 && !mondays.equals(rowText(defence.taskLv, 0, R.id.date_tv)));
        assertEquals(17, camera.tasks[42]);
        assertEquals(0, camera.tasks[43]);
        assertEquals(0, camera.tasks[1]);
        // back on the settings screen, which listens to the camera again
        screen.pause().resume();

        // carrier of a 4G camera: the optional one picked becomes the camera's current carrier
        settings.settingCarrierRl.performClick();
        // The carrier screen is started for a result, so its intent comes from the for-result
        // queue and its result is handed back below.
        Intent toCarrier = shadowOf(settings).getNextStartedActivityForResult().intent;
        CarrierSettingActivity carrier = Robolectric.buildActivity(CarrierSettingActivity.class, toCarrier).setup().get();
        assertEquals(2, carrier.wifiLv.getAdapter().getCount());
        carrier.wifiLv.performItemClick(null, 1, 1);
        shadowOf(settings).receiveResult(toCarrier, shadowOf(carrier).getResultCode(), shadowOf(carrier).getResultIntent());
        // Picking position 1 ends with 2 in byte 265.
        await(() -> camera.record[265] == 2);

        // PIR level: High, shown when the user is back on the settings screen
        settings.settingPirRl.performClick();
        // The settings screen is paused while the PIR screen is in front, as on a device, and
        // resumed once its result is in.
        screen.pause();
        Intent toPir = shadowOf(settings).getNextStartedActivityForResult().intent;
        PirSettingActivity pir = Robolectric.buildActivity(PirSettingActivity.class, toPir).setup().get();
        pir.findViewById(R.id.pir_cb).performClick();
        pir.findViewById(R.id.pir_high).performClick();
        shadowOf(settings).receiveResult(toPir, shadowOf(pir).getResultCode(), shadowOf(pir).getResultIntent());
        screen.resume();
        // High is stored as 3 in byte 56, and the row reads High after the resume.
        await(() -> camera.record[56] == 3 && "High".contentEquals(settings.settingPirTv.getText()));

        // log upload: the camera answers and the screen closes
        UploadLogSettingActivity log = open(settings, settings.settingLogRl, UploadLogSettingActivity.class);
        log.findViewById(R.id.ok_btn).performClick();
        // The log screen finishes only after the camera answers the upload request.
        await(log::isFinishing);
        assertEquals(settings.getString(R.string.success), ShadowToast.getTextOfLatestToast());
    }
}
