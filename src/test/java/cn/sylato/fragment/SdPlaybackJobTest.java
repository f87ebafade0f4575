/*
 * Tests SD-card playback in the live view. It seeds the camera returned by UBICAPIs.getCamera with
 * two recordings that start at offsets from startOfToday, opens the live view and switches to the
 * event list through events(). It then scrolls the timeline into the first recording and releases
 * it so playback starts. Finally it downloads, checks the saved file and returns to live.
 * Recording starts and timeline times are both epoch seconds, so they must come from the same
 * clock.
 */
package cn.sylato.fragment;

import static cn.sylato.activity.LiveViewControlsJobTest.showsPicture;
import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import apistandin.ApiStandIn;

import cn.sylato.activity.LiveViewControlsJobTest;
import cn.sylato.activity.LiveViewTemp;
import cn.sylato.activity.SignedIn;
import cn.sylato.xega.R;

import com.sylato.p4p.UBICAPIs;
import com.timeline.MyHorizontalScrollView;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * SD-card playback from the live view: the camera's recordings of the day show on the timeline,
 * the time the user lets the timeline rest at plays, and download saves that recording.
 */
@RunWith(RobolectricTestRunner.class)
public class SdPlaybackJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @After
    public void tearDown() {
        LiveViewControlsJobTest.closeMainScreen();
    }

    /** The start of today, in seconds as the camera's recordings count time. */
    static int startOfToday() {
        // Uses the default time zone; clearing hour, minute, second and millisecond leaves local
        // midnight, which is divided down to epoch seconds.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return (int) (today.getTimeInMillis() / 1000);
    }

    /** Taps live view's event button; returns the list of events it shows. */
    static LiveEventListFragment events(LiveViewTemp live) throws Exception {
        live.eventBtn.performClick();
        // The fragment is swapped in after the click, so this polls foundFrameLayout until it
        // holds a LiveEventListFragment and then returns that instance.
        idleUntil(() -> live.getSupportFragmentManager().findFragmentById(R.id.foundFrameLayout) instanceof LiveEventListFragment);
        return (LiveEventListFragment) live.getSupportFragmentManager().findFragmentById(R.id.foundFrameLayout);
    }

    @Test
    public void theDaysRecordingsShowAChosenTimePlaysAndIsDownloaded() throws Exception {
        SignedIn.accountWithCamera("sd@example.com", "pw-user", "UID-SD", "Drive");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        UBICAPIs.Camera camera = UBICAPIs.getCamera("UID-SD");
        int day = startOfToday();
        // Each entry starts at an offset from midnight, here 01:00:00 and 02:00:00; the time
        // chosen later, 01:00:05, lies 5 s after the first start.
        camera.recordings.add(new int[]{day + 3600, 20});
        camera.recordings.add(new int[]{day + 7200, 300});
        ActivityController<LiveViewTemp> controller = LiveViewControlsJobTest.watch("sd@example.com", "UID-SD");
        LiveViewTemp live = controller.get();

        // the event button swaps the cloud list for the camera's own recordings of today
        LiveEventListFragment events = events(live);
        // Both seeded recordings must reach the fragment before the timeline is moved.
        idleUntil(() -> events.noteInfoData2.events.size() == 2);
        MyHorizontalScrollView timeline = live.findViewById(R.id.myHorizontalScrollView);
        assertEquals(View.VISIBLE, timeline.getVisibility());

        // the user drags the timeline to 01:00:05 and lets go: playback starts there
        timeline.scrollToTime(day + 3605);
        shadowOf(Looper.getMainLooper()).idle();
        // The centre of the timeline may land up to 60 s from the requested time.
        assertEquals(day + 3605, timeline.getTimeAtCentre(), 60);
        long t = SystemClock.uptimeMillis();
        // A down followed 100 ms later by an up is the release that starts playback; the centre
        // time read right after is what the camera must be asked to play from.
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        int chosen = timeline.getTimeAtCentre();
        // Waits until the camera has received exactly that start time and both the back-to-live
        // and download controls are shown.
        idleUntil(Duration.ofMillis(200), () -> camera.playbackFrom == chosen && live.backLiveTv.getVisibility() == View.VISIBLE
                && live.downloadBtn.getVisibility() == View.VISIBLE);

        // download saves the rest of that recording in Download/Xega
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/Xega");
        Thread.sleep(500); // frames from the chosen time reach the view
        live.downloadBtn.performClick();
        // The success toast marks the end of the download; exactly one .mp4 must then exist in
        // Download/Xega.
        idleUntil(Duration.ofMillis(200), () -> live.getString(R.string.downloaded_success).equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = dir.listFiles((d, name) -> name.endsWith(".mp4"));
        assertEquals(1, saved.length);

        // back to live
        live.backLiveTv.performClick();
        // Going back to live must hide backLiveTv, and showsPicture must see frames again.
        idleUntil(Duration.ofMillis(200), () -> live.backLiveTv.getVisibility() == View.GONE && showsPicture(live));
        controller.pause().stop().destroy();
    }
}
