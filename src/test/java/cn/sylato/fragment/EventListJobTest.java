package cn.sylato.fragment;

import static cn.sylato.activity.LiveViewControlsJobTest.showsPicture;
import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import apistandin.ApiStandIn;

import app.cloud.CloudListFragment;
import cn.sylato.activity.LiveEventActivity;
import cn.sylato.activity.LiveViewControlsJobTest;
import cn.sylato.activity.LiveViewTemp;
import cn.sylato.activity.SignedIn;
import cn.sylato.xega.R;

import com.sylato.p4p.UBICAPIs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The events of a camera without a timeline: its recorded events of the day are listed in the
 * live view; a tapped one plays its clip there, and the play button pauses and resumes it. The
 * camera's own events screen opens on its cloud videos and its second tab shows the events.
 */
@RunWith(RobolectricTestRunner.class)
public class EventListJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server handle is not kept; the tests only need it running.
        ApiStandIn.start();
    }

    @After
    public void tearDown() {
        // Closes the main screen opened for the live view, so the next test starts without it.
        LiveViewControlsJobTest.closeMainScreen();
    }

    @Test
    public void theDaysEventsAreListedAndATappedOnePlaysPausesAndResumes() throws Exception {
        SignedIn.accountWithCamera("events@example.com", "pw-user", "UID-EVENTS", "Back door");
        // Granted so the live view can use media images without being stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        UBICAPIs.Camera camera = UBICAPIs.getCamera("UID-EVENTS");
        camera.timeline = false;
        int day = SdPlaybackJobTest.startOfToday();
        // Each entry is a start and a length in seconds: 600 and 1200 seconds after the start of
        // today, lasting 30 and 45.
        camera.recordings.add(new int[]{day + 600, 30});
        camera.recordings.add(new int[]{day + 1200, 45});
        ActivityController<LiveViewTemp> controller = LiveViewControlsJobTest.watch("events@example.com", "UID-EVENTS");
        LiveViewTemp live = controller.get();

        LiveEventListFragment events = SdPlaybackJobTest.events(live);
        ListView list = events.rootView.findViewById(R.id.video_list);
        idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 2);

        // the second event plays its clip in the live view
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // A ListView creates its row views only on layout, so without this step getChildAt(1)
        // would have nothing to return.
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).findViewById(R.id.relativeLayout).performClick();
        idleUntil(() -> camera.playbackFrom == day + 1200 && live.backLiveTv.getVisibility() == View.VISIBLE
                && live.seekBarRl.getVisibility() == View.VISIBLE && camera.streaming);
        // The seek bar spans the clip's 45 seconds, the length of the second recording.
        assertEquals(45, live.time_seek.getMax());

        // pause and resume
        Thread.sleep(300); // frames of the clip arrive
        idleUntil(() -> true);
        live.play_btn.performClick();
        idleUntil(() -> !camera.streaming);
        live.play_btn.performClick();
        idleUntil(() -> camera.streaming);

        live.backLiveTv.performClick();
        // Going back to live hides the back button and shows the picture again.
        idleUntil(() -> live.backLiveTv.getVisibility() == View.GONE && showsPicture(live));
        controller.pause().stop().destroy();
    }

    @Test
    public void theCamerasEventsScreenOpensOnItsCloudVideosAndSwitchesToItsEvents() throws Exception {
        SignedIn.accountWithCamera("event-tabs@example.com", "pw-user", "UID-TABS", "Garage");
        LiveViewControlsJobTest.signIn("event-tabs@example.com");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LiveEventActivity.class).putExtra("dev_uid", "UID-TABS");
        ActivityController<LiveEventActivity> controller = Robolectric.buildActivity(LiveEventActivity.class, open).setup();
        CloudFragment tabs = (CloudFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The screen opens on its cloud videos, which must be shown before the tab is switched.
        idleUntil(() -> tabs.getChildFragmentManager().findFragmentById(R.id.foundFrameLayout) instanceof CloudListFragment);
        RadioButton events = controller.get().findViewById(R.id.radioButtonTwo);
        assertEquals(controller.get().getString(R.string.event_type_E), events.getText().toString());
        events.performClick();
        idleUntil(() -> tabs.getChildFragmentManager().findFragmentById(R.id.foundFrameLayout) instanceof LiveEventListFragment);
        controller.pause().stop().destroy();
    }
}
