/*
 * Exercises the live view end to end. Each test registers an account with one camera, signs in and
 * taps that camera in the main screen's list. It then drives LiveViewTemp's buttons, touches,
 * dialogs and popups, reading the camera's state from UBICAPIs.Camera to confirm each action
 * arrived. signIn, tapCamera, watch and showsPicture are public and static so other tests can
 * reuse them; signIn keeps the main screen in the static mainScreen, which closeMainScreen tears
 * down after every test together with the cameras in UBICAPIs and DeviceManager. Waits go through
 * idleUntil because connections and replies finish asynchronously.
 */
package cn.sylato.activity;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import apistandin.ApiStandIn;

import app.device.DeviceConnection;
import cn.sylato.activity.my.MySettingActivity;
import cn.sylato.xega.R;
import manager.DeviceManager;

import com.sylato.p4p.UBICAPIs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Live-view jobs from the launcher: sign in, tap the camera on the main screen, then use the
 * live view as a user does against the camera stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewControlsJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** The main screen signIn opened. */
    public static ActivityController<MainActivity> mainScreen;


    @After
    public void tearDown() {
        closeMainScreen();
    }

    /** Closes the main screen signIn opened and forgets the test's cameras. */
    public static void closeMainScreen() {
        // Null when signIn was not called or the screen is already closed, so a second call only
        // clears the cameras.
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
            mainScreen = null;
        }
        // The camera registry and the device list are static and shared by every test in the run,
        // so both are emptied here.
        UBICAPIs.removeAll();
        DeviceManager.devices.clear();
    }

    /**
     * Signs in on the launcher screen; returns the main screen listing the account's cameras (the
     * test's @After closes it with {@link #closeMainScreen}).
     */
    public static MainActivity signIn(String account) throws Exception {
        // Every account in these tests uses the same password, so only the account name varies.
        mainScreen = SignedIn.openMain(account, "pw-user");
        MainActivity main = mainScreen.get();
        ListView list = main.findViewById(R.id.list);
        // Returns once the list has an adapter and at least one camera is loaded; tapCamera still
        // waits for its own UID.
        idleUntil(() -> list.getAdapter() != null && !DeviceManager.devices.isEmpty());
        return main;
    }

    /**
     * Index of the camera with this UID in DeviceManager.devices, which the test uses as the row
     * position in the list; -1 when it is not there yet.
     */
    private static int position(String uid) {
        for (int i = 0; i < DeviceManager.devices.size(); i++) {
            if (uid.equals(DeviceManager.devices.get(i).deviceUid)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the camera in the main screen's list and opens the live view it starts. */
    public static ActivityController<LiveViewTemp> tapCamera(MainActivity main, String uid) throws Exception {
        // Waits for the UID first, since the list may still be loading when the previous step
        // returns.
        idleUntil(() -> position(uid) >= 0);
        Thread.sleep(1600); // the list takes one tap per 1.5 s
        ((ListView) main.findViewById(R.id.list)).performItemClick(null, position(uid), 0);
        // The started intent is checked to be for LiveViewTemp before an activity is built from
        // it.
        Intent toLive = nextStarted(main);
        assertEquals(LiveViewTemp.class.getName(), toLive.getComponent().getClassName());
        return Robolectric.buildActivity(LiveViewTemp.class, toLive).setup();
    }

    /** Signs in, taps the camera and returns its live view once the picture shows. */
    public static ActivityController<LiveViewTemp> watch(String account, String uid) throws Exception {
        ActivityController<LiveViewTemp> controller = tapCamera(signIn(account), uid);
        // watch combines signIn and tapCamera and returns only after showsPicture holds.
        idleUntil(() -> showsPicture(controller.get()));
        return controller;
    }

    public static boolean showsPicture(LiveViewTemp live) {
        // Both the progress bar and the reconnect button must be GONE; either one visible means no
        // picture yet.
        return live.mProgressBar.getVisibility() == View.GONE && live.reconnectBtn.getVisibility() == View.GONE;
    }

    @Test
    public void aWrongPasswordIsToldAResetCameraGetsTheStoredOneAndADroppedSessionReconnects() throws Exception {
        SignedIn.accountWithCamera("live1@example.com", "pw-user", "UID-LIVE1", "Hall");
        UBICAPIs.Camera camera = UBICAPIs.getCamera("UID-LIVE1");

        // the camera's password was changed elsewhere: the code's prompt says so and closes
        camera.password = "changed";
        MainActivity main = signIn("live1@example.com");
        LiveViewTemp live = tapCamera(main, "UID-LIVE1").get();
        // Waits for a dialog that is actually showing, since getLatestDialog can also return one
        // already dismissed.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(live.getString(R.string.live_password_incorrect),
                ((TextView) prompt.findViewById(R.id.text_title)).getText().toString());
        prompt.findViewById(R.id.cancel_btn).performClick();
        // Cancelling the prompt ends the live view.
        assertTrue(live.isFinishing());

        // reset to the default: the live view signs in with it and puts the stored one back
        camera.password = "admin";
        // A second tap on the same main screen opens a new live view. The wait also needs
        // camera.password to become the stored value, proving the app wrote it back.
        ActivityController<LiveViewTemp> controller = tapCamera(main, "UID-LIVE1");
        LiveViewTemp again = controller.get();
        idleUntil(() -> showsPicture(again) && "cam-pw".equals(camera.password));

        // the camera drops the session: the live view connects again and the picture goes on
        DeviceConnection device = DeviceManager.devices.get(0);
        // Recording the login count first lets the wait demand exactly one new login, e.g. 2
        // before the drop means 3 after.
        int logins = camera.logins;
        UBICAPIs.dropSessions("UID-LIVE1");
        idleUntil(() -> camera.logins == logins + 1 && device.connected && showsPicture(again));
        controller.pause().stop().destroy();
    }

    /**
     * Sends DOWN, MOVE and UP at one x, 50 ms apart; a toY smaller than fromY makes it an upward
     * drag.
     */
    private static void drag(View view, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
    }

    private static int background(View view) {
        // Returns the resource id the view's background drawable was created from, so icons can be
        // compared by id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void qualityMuteVolumeAndFullScreenChangeTheLiveView() throws Exception {
        SignedIn.accountWithCamera("live2@example.com", "pw-user", "UID-LIVE2", "Yard");
        UBICAPIs.Camera camera = UBICAPIs.getCamera("UID-LIVE2");
        ActivityController<LiveViewTemp> controller = tapCamera(signIn("live2@example.com"), "UID-LIVE2");
        LiveViewTemp live = controller.get();
        // The wait also needs a non-negative streamIndex, so the toggle below has a known starting
        // stream.
        idleUntil(() -> showsPicture(live) && camera.streamIndex >= 0);

        // quality: the other stream is asked for and its name shown
        int before = camera.streamIndex;
        live.qualityBtn.performClick();
        // 1 - before flips between the two streams: 0 becomes 1 and 1 becomes 0.
        idleUntil(() -> camera.streamIndex == 1 - before && showsPicture(live));
        // From stream 0 the button is expected to read live_hd, from stream 1 live_sd.
        assertEquals(live.getString(before == 0 ? R.string.live_hd : R.string.live_sd), live.qualityBtn.getText().toString());

        // mute and unmute
        live.audioBtn.performClick();
        assertEquals(R.mipmap.sound_off, background(live.audioBtn));
        // Muting is also checked on the device's connection, not just on the icon.
        assertTrue(DeviceManager.devices.get(0).audioMuted);
        live.audioBtn.performClick();
        assertEquals(R.mipmap.sound_on, background(live.audioBtn));

        // volume: an upward drag on the right half of the picture raises it three steps
        AudioManager audio = live.getSystemService(AudioManager.class);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        float height = live.monitor.getHeight();
        assertTrue(height > 0);
        // The finger starts at 90% of the height on the right half and moves up a fifth of the
        // height plus one pixel; with a height of 1000 it goes from 900 to 699. Three steps are
        // expected for this distance.
        drag(live.monitor, live.monitor.getWidth() * 0.75f, height * 0.9f, height * 0.9f - height / 5 - 1);
        assertEquals(volume + 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, live.volSeekBarLl.getVisibility());
        // The seek bar is expected to show and match the new stream volume.
        assertEquals(volume + 3, live.volSeekBar.getProgress());

        // full screen asks for landscape and shows the landscape controls; the same button goes back
        live.fullBtn.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        // Robolectric does not rotate on a requested orientation, so the qualifier is switched and
        // configurationChange delivers the landscape configuration by hand. The layout checks
        // below depend on it.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, live.findViewById(R.id.ti).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.land_ll).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.land_right_ll).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.ctrl_bar).getVisibility());
        live.fullBtn.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        // The same by hand for the way back to portrait.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, live.findViewById(R.id.ti).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.land_ll).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.ctrl_bar).getVisibility());
        // The picture must survive both configuration changes.
        assertTrue(showsPicture(live));
        controller.pause().stop().destroy();
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        // The touch lands at (1, 1), inside the button's bounds.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
    }

    /** Waits until the camera got more sound, then checks that none comes after the talk ended. */
    private static void talkReachesTheCamera(UBICAPIs.Camera camera, Runnable start, Runnable stop) throws Exception {
        int before = camera.talkFrames;
        start.run();
        // More than three new frames, e.g. at least 14 when 10 were counted before, show that
        // sound keeps flowing and not just one burst.
        idleUntil(() -> camera.talking && camera.talkFrames > before + 3);
        stop.run();
        idleUntil(() -> !camera.talking);
        int sent = camera.talkFrames;
        // The count is read once the talk has ended, and 200 ms later it must be unchanged, so no
        // frames arrive late.
        Thread.sleep(200);
        assertEquals(sent, camera.talkFrames);
    }

    @Test
    public void talkDuplexAndHeldSendTheMicrophoneToTheCameraUntilEnded() throws Exception {
        SignedIn.accountWithCamera("live3@example.com", "pw-user", "UID-LIVE3", "Door");
        UBICAPIs.Camera camera = UBICAPIs.getCamera("UID-LIVE3");
        MainActivity main = signIn("live3@example.com");
        ActivityController<LiveViewTemp> controller = tapCamera(main, "UID-LIVE3");
        LiveViewTemp live = controller.get();
        idleUntil(() -> showsPicture(live));

        // without the microphone permission a tap asks for it and nothing is sent
        live.micBtn.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(live).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(camera.talking);
        shadowOf(live).getNextStartedActivity(); // the system's permission prompt, answered by the grant
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // duplex, the default: one tap opens the talk, the next closes it
        talkReachesTheCamera(camera, () -> {
            live.micBtn.performClick();
            assertEquals(R.mipmap.mic_on, background(live.micBtn));
        }, live.micBtn::performClick);
        // Closing the talk puts the icon back to mic_off.
        assertEquals(R.mipmap.mic_off, background(live.micBtn));
        controller.pause().stop().destroy();

        // one-way, chosen in My settings: talk while the button is held
        ActivityController<MySettingActivity> settings = Robolectric.buildActivity(MySettingActivity.class).setup();
        CheckBox duplex = settings.get().findViewById(R.id.talk_duplex_cb);
        // Duplex is checked by default, so one click switches to one-way talk.
        assertTrue(duplex.isChecked());
        duplex.performClick();
        settings.pause().stop().destroy();
        // A new live view is opened after the change, on the same main screen.
        ActivityController<LiveViewTemp> oneWay = tapCamera(main, "UID-LIVE3");
        LiveViewTemp held = oneWay.get();
        idleUntil(() -> showsPicture(held));
        // Here holding is a DOWN event and releasing is an UP event, not clicks.
        talkReachesTheCamera(camera, () -> touch(held.micBtn, MotionEvent.ACTION_DOWN),
                () -> touch(held.micBtn, MotionEvent.ACTION_UP));
        oneWay.pause().stop().destroy();
    }

    @Test
    public void ptzButtonsAndSpeedMoveTheHeadAndTheDoorLockOpens() throws Exception {
        SignedIn.accountWithCamera("live4@example.com", "pw-user", "UID-LIVE4", "Gate");
        UBICAPIs.Camera camera = UBICAPIs.getCamera("UID-LIVE4");
        // ptz is set before the live view opens, and the wait below needs the PTZ panel visible.
        camera.ptz = true;
        MainActivity main = signIn("live4@example.com");
        ActivityController<LiveViewTemp> controller = tapCamera(main, "UID-LIVE4");
        LiveViewTemp live = controller.get();
        idleUntil(() -> showsPicture(live) && live.ptzLl.getVisibility() == View.VISIBLE);
        live.ptzUpBtn.performClick();
        live.ptzLeftBtn.performClick();
        // One step up and one left at the starting speed leave tilt at 1 and pan at -1.
        idleUntil(() -> camera.tilt == 1 && camera.pan == -1);

        // the speed dialog's "high" sets the speed the next steps move with
        live.ptzSpeedBtn.performClick();
        // The speed choices come as a PopupWindow, fetched as the latest one the application
        // shadow recorded.
        PopupWindow levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        levels.getContentView().findViewById(R.id.ptz_high_tv).performClick();
        // Choosing a level closes the popup.
        assertFalse(levels.isShowing());
        idleUntil(() -> camera.ptzSpeed == 3);
        live.ptzRightBtn.performClick();
        live.ptzDownBtn.performClick();
        // At speed 3, right moves pan from -1 to 2 and down moves tilt from 1 to -2, so each step
        // moves by the chosen speed.
        idleUntil(() -> camera.pan == 2 && camera.tilt == -2);
        controller.pause().stop().destroy();

        // a camera with a door lock: the lock button asks for the lock password; a wrong one is
        // refused, a right one is kept for the next taps, each of which turns the lock
        camera.ptz = false;
        // With ptz off and lock on, the live view is expected to show lockBtn rather than the PTZ
        // panel.
        camera.lock = true;
        camera.lockPassword = "4321";
        ActivityController<LiveViewTemp> door = tapCamera(main, "UID-LIVE4");
        LiveViewTemp lockView = door.get();
        idleUntil(() -> showsPicture(lockView) && lockView.lockBtn.getVisibility() == View.VISIBLE);
        lockView.lockBtn.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit_view)).setText("0000");
        ask.findViewById(R.id.comfirm_btn).performClick();
        // The wrong code must be refused with a toast and leave the lock closed.
        idleUntil(() -> lockView.getString(R.string.fail_wrong_password).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(camera.lockOpen);
        lockView.lockBtn.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edit_view)).setText("4321");
        again.findViewById(R.id.comfirm_btn).performClick();
        idleUntil(() -> lockView.getString(R.string.setting_lock_open_succes).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(camera.lockOpen);
        // No password is typed for this third tap; it turns the lock back to closed.
        lockView.lockBtn.performClick();
        idleUntil(() -> !camera.lockOpen);
        door.pause().stop().destroy();

        // with a head as well, the lock button sits among the PTZ buttons and turns the lock too
        camera.ptz = true;
        // Reset so the wait below can pass only if this tap opens the lock.
        camera.lockOpen = false;
        ActivityController<LiveViewTemp> both = tapCamera(main, "UID-LIVE4");
        LiveViewTemp ptzLock = both.get();
        idleUntil(() -> showsPicture(ptzLock) && ptzLock.lockPtzBtn.getVisibility() == View.VISIBLE);
        // With both ptz and lock, the lock button inside the PTZ panel, lockPtzBtn, is the one
        // used.
        ptzLock.lockPtzBtn.performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        ((EditText) asked.findViewById(R.id.edit_view)).setText("4321");
        asked.findViewById(R.id.comfirm_btn).performClick();
        idleUntil(() -> camera.lockOpen);
        both.pause().stop().destroy();
    }
}
