/*
 * Drives the cloud tab of MainActivity under Robolectric against ApiStandIn. A signed-in account
 * with one camera starts without the service; after a free trial, three clips are placed on the
 * server. The screen is paused while the server is set up, then resumed. idleUntil polls the list
 * adapter until it reaches the expected count. Taps are spaced by sleeps because the tab ignores
 * taps that come closer together than half a second. Download and delete are checked both in the
 * UI and on the server.
 */
package app.cloud;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import apistandin.ApiStandIn;

import app.api.ApiClient;
import app.device.MediaFrame;
import app.recorder.Mp4Recorder;
import app.recorder.Mp4RecorderTest;
import cn.sylato.activity.LiveViewControlsJobTest;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.activity.my.cloudservice.pay.PayServiceActivity;
import cn.sylato.bean.FileInfo;
import cn.sylato.bean.json.CloudSaveListJsonBean;
import cn.sylato.fragment.PhotoJobTest;
import cn.sylato.xega.R;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cloud tab: a camera without the cloud service offers it (the purchase screen); with it, a
 * day's recordings from the server are listed, the calendar asks for the days that have some,
 * one is downloaded and plays, and one is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudJobTest {
    /**
     * Started once for the class; accounts and files stay on it between tests.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        // Closes the main screen so the next test starts with a new one.
        LiveViewControlsJobTest.closeMainScreen();
    }

    /**
     * A missing view counts as not shown, so idleUntil can poll before the layout exists.
     */
    private static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void theCloudTabOffersTheServiceThenListsPlaysAndDeletesTheDaysRecordings() throws Exception {
        SignedIn.accountWithCamera("cloudtab@example.com", "pw-user", "UID-CLOUDTAB", "Porch");
        // The image-reading permission is granted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = LiveViewControlsJobTest.signIn("cloudtab@example.com");
        ((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(1).performClick();
        CloudListFragment cloud = main.cloudSaveVideoListFragment;
        idleUntil(() -> cloud.getView() != null);
        View tab = cloud.getView();

        // no service yet: the tab offers it and leads to the purchase screen
        idleUntil(() -> shown(tab.findViewById(R.id.no_service_ll)));
        tab.findViewById(R.id.open_service_tv).performClick();
        Intent toPay = nextStarted(main);
        assertEquals(PayServiceActivity.class.getName(), toPay.getComponent().getClassName());
        // The screen is paused and stopped while the trial and uploads happen; resuming it below
        // is what makes the tab list the new clips.
        LiveViewControlsJobTest.mainScreen.pause().stop();

        // the owner took the free trial there; the camera uploaded two recordings today and one the
        // day before, clips as its recorder writes them (the camera's day, UTC)
        assertEquals(0, ServiceJobs.trial(main, main.getHelper().getConfig("TOKEN"), "UID-CLOUDTAB", "Ucloud").getInt("code"));
        // Starts today at 00:01:00 UTC. The loop stamps clips at 00:01 and 00:02; after it the
        // time is 00:03, so the day before's clip falls at 11:03, all within their UTC days.
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 1);
        today.set(Calendar.SECOND, 0);
        // The formatter uses the same UTC zone, so a clip at 00:01 is named with that date and
        // 000100, followed by _1_10_0.
        SimpleDateFormat name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        name.setTimeZone(today.getTimeZone());
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Mp4Recorder recorder = new Mp4Recorder();
        // A one-frame clip written by Mp4Recorder, so the downloaded file can be compared byte for
        // byte with it.
        recorder.start(clip.getPath(), true, 640, 360, 0, 0);
        recorder.writeFrame(new MediaFrame(Mp4RecorderTest.frame(0x65, 1), 100, 0, true), false);
        recorder.stop();
        for (int i = 0; i < 2; i++) {
            // the camera's naming: day_time_event_seconds_part
            server.addCloudFile("UID-CLOUDTAB", name.format(today.getTime()) + "_1_10_0", today.getTimeInMillis() / 1000,
                    Files.readAllBytes(clip.toPath()));
            today.add(Calendar.MINUTE, 1);
        }
        today.add(Calendar.DAY_OF_MONTH, -1);
        today.set(Calendar.HOUR_OF_DAY, 11);
        String yesterday = name.format(today.getTime()) + "_1_10_0";
        server.addCloudFile("UID-CLOUDTAB", yesterday, today.getTimeInMillis() / 1000, Files.readAllBytes(clip.toPath()));

        // back on the cloud tab, today's recordings are listed
        LiveViewControlsJobTest.mainScreen.start().resume();
        ListView list = tab.findViewById(R.id.video_list);
        // Polls every 200 ms until the list is visible and shows both of today's clips.
        idleUntil(Duration.ofMillis(200), () -> shown(list) && list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // the calendar asks which days of the month have recordings
        int asked = server.requests("/api/user/cloud_calendar").size();
        Thread.sleep(600); // the tab takes one tap per half second
        tab.findViewById(R.id.right_image).performClick();
        idleUntil(() -> server.requests("/api/user/cloud_calendar").size() > asked);
        // Back closes the calendar dialog without choosing a day.
        ShadowDialog.getLatestDialog().onBackPressed();

        // the previous-day arrow lists only the day before's recording; the next-day arrow goes back
        Thread.sleep(600);
        tab.findViewById(R.id.last_day).performClick();
        idleUntil(Duration.ofMillis(200), () -> list.getAdapter().getCount() == 1
                && ((FileInfo) list.getAdapter().getItem(0)).getUuid().equals(yesterday));
        Thread.sleep(600);
        tab.findViewById(R.id.next_day).performClick();
        idleUntil(Duration.ofMillis(200), () -> list.getAdapter().getCount() == 2);

        // one plays: the first tap downloads its clip into the download folder, then the player opens it
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Waits longer than the tap interval before tapping the row.
        Thread.sleep(1100);
        list.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        Intent toPlay = nextStarted(main);
        File downloaded = new File(toPlay.getStringExtra("path"));
        // The clip is saved under Download/Xega on external storage, and the player gets its path.
        assertEquals(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/Xega"), downloaded.getParentFile());
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(downloaded.toPath()));
        PhotoJobTest.plays(toPlay).pause().stop().destroy();

        // one is deleted, on the server too
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the dialog removes the row; the query below checks the server.
        confirm.findViewById(R.id.comfirm_del_device_comfirm).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // Queries the server directly with the session token the app stored, page 1, with no day
        // set.
        CloudSaveListJsonBean.CloudList query = new CloudSaveListJsonBean().new CloudList();
        query.setToken(main.getHelper().getConfig("TOKEN"));
        query.setDevice_uid(new String[]{"UID-CLOUDTAB"});
        query.setPage(1);
        ServiceJobs.Answer kept = new ServiceJobs.Answer();
        ApiClient.getInstance().getCloudSaveList(main, query, kept);
        // a list that names no day holds all: today's one left and the day before's
        assertEquals(2, kept.await().getJSONObject("data").getJSONArray("list").length());
    }
}
