/*
 * Tests the photos tab end to end. A live-view session from LiveViewControlsJobTest saves one .jpg
 * and one .mp4 under DCIM/Xega. The tab's grid must list both, open the picture in
 * PhotoViewActivity and play the clip in Mp4PlayActivity through pause, seek and completion;
 * deleting the picture must leave the clip. saved() finds files on disk and position() finds them
 * in the grid without assuming an order. plays() depends only on the intent it is given.
 */
package cn.sylato.fragment;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.LiveViewControlsJobTest;
import cn.sylato.activity.LiveViewTemp;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.Mp4PlayActivity;
import cn.sylato.activity.PhotoViewActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.xega.R;

import com.cysatec.ijkPlayer.IjkVideoView;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The photos tab: a snapshot and a recording made in the live view are listed; the picture opens
 * full screen, the recording plays, pauses, seeks and ends in the player; deleting removes the file.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, passing or failing, so the main screen opened through watch()
        // does not outlive the test.
        LiveViewControlsJobTest.closeMainScreen();
    }

    private static File saved(String suffix) {
        // Lists only names ending in suffix.
        File[] files = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Xega")
                .listFiles((dir, name) -> name.endsWith(suffix));
        // Returns null when the folder is missing, holds no match or holds more than one, so waits
        // built on it end only once exactly one file exists.
        return files != null && files.length == 1 ? files[0] : null;
    }

    /**
     * Searches the adapter linearly by File equality, so the test does not depend on how the grid
     * sorts files; returns -1 when the file is not listed.
     */
    private static int position(GridView grid, File file) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (file.equals(grid.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The player opens on the clip the intent names and plays it, showing its length (the host's
     * muxer writes bare samples, so the host's media retriever is told the clip is 4 s long).
     */
    public static ActivityController<Mp4PlayActivity> plays(Intent toPlay) throws InterruptedException {
        assertEquals(Mp4PlayActivity.class.getName(), toPlay.getComponent().getClassName());
        // The 4000 ms duration is registered for the clip's path before the activity is built,
        // which yields the 0:04 total checked below.
        ShadowMediaMetadataRetriever.addMetadata(toPlay.getStringExtra("path"), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ActivityController<Mp4PlayActivity> player = Robolectric.buildActivity(Mp4PlayActivity.class, toPlay).setup();
        TextView playTime = player.get().findViewById(R.id.play_time_txt);
        // Polls every 100 ms until one second has been played, which shows the clock advancing; a
        // selected play_btn then means playing.
        idleUntil(Duration.ofMillis(100), () -> playTime.getText().toString().equals("0:01"));
        assertEquals("0:04", ((TextView) player.get().findViewById(R.id.total_time_txt)).getText().toString());
        assertTrue(player.get().findViewById(R.id.play_btn).isSelected());
        return player;
    }

    @Test
    public void theSnapshotAndRecordingAreListedOpenedPlayedAndDeleted() throws Exception {
        SignedIn.accountWithCamera("photo@example.com", "pw-user", "UID-PHOTO", "Shed");
        // Granted up front so the photos tab can list the saved files without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<LiveViewTemp> controller = LiveViewControlsJobTest.watch("photo@example.com", "UID-PHOTO");
        MainActivity main = LiveViewControlsJobTest.mainScreen.get();
        LiveViewTemp live = controller.get();
        live.photoBtn.performClick();
        // The snapshot is saved as a .jpg; the wait ends once exactly one exists.
        idleUntil(() -> saved(".jpg") != null);
        live.recordBtn.performClick();
        // recorded from the next key frame on
        idleUntil(() -> saved(".mp4") != null && saved(".mp4").length() > 0);
        // The second click stops recording; the live view is then torn down fully, leaving only
        // the main screen for the rest of the test.
        live.recordBtn.performClick();
        controller.pause().stop().destroy();
        File picture = saved(".jpg");
        File clip = saved(".mp4");

        // the photos tab lists both
        ((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(2).performClick();
        idleUntil(() -> main.findViewById(R.id.grid) != null);
        GridView grid = main.findViewById(R.id.grid);
        // Both files must be listed before their positions are looked up.
        idleUntil(() -> grid.getAdapter().getCount() == 2);

        // the picture opens full screen
        grid.performItemClick(null, position(grid, picture), 0);
        // Robolectric does not launch started activities by itself, so the photo screen is built
        // by hand from the intent the grid click produced.
        Intent toPhoto = nextStarted(main);
        assertEquals(PhotoViewActivity.class.getName(), toPhoto.getComponent().getClassName());
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, toPhoto).setup().get();
        // The picture loads asynchronously; the view has a drawable once it has been decoded.
        idleUntil(() -> photo.mPhotoView.getDrawable() != null);
        photo.closeBtn.performClick();
        assertTrue(photo.isFinishing());

        // the recording opens in the player; it plays, pauses, seeks and ends
        grid.performItemClick(null, position(grid, clip), 0);
        Intent toPlay = nextStarted(main);
        assertEquals(clip.getAbsolutePath(), toPlay.getStringExtra("path"));
        ActivityController<Mp4PlayActivity> player = plays(toPlay);
        IjkVideoView video = player.get().findViewById(R.id.play_monitor);
        View playBtn = player.get().findViewById(R.id.play_btn);
        SeekBar seek = player.get().findViewById(R.id.time_seek);
        TextView playTime = player.get().findViewById(R.id.play_time_txt);

        // pause: the time stands
        playBtn.performClick();
        assertFalse(playBtn.isSelected());
        // Pausing must freeze the player: a full second of main-looper time passes, yet the
        // position and the 0:01 label stay the same.
        int pausedAt = video.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(pausedAt, video.getCurrentPosition());
        assertEquals("0:01", playTime.getText().toString());

        // a tap at four fifths of the bar seeks there
        float x = seek.getPaddingLeft() + 0.8f * (seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap; idling the main looper then
        // lets the seek reach the player.
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, seek.getHeight() / 2f, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, seek.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3200, video.getCurrentPosition(), 50);
        assertEquals("0:03", playTime.getText().toString());

        // play on to the end
        playBtn.performClick();
        assertTrue(playBtn.isSelected());
        // Play resumes from about 3.2 s, so roughly 0.8 s remain; the wait ends on completion with
        // the button deselected, and the bar must then be full.
        idleUntil(Duration.ofMillis(100), () -> video.currentState == IjkVideoView.STATE_PLAYBACK_COMPLETED && !playBtn.isSelected());
        assertEquals(seek.getMax(), seek.getProgress());
        player.pause().stop().destroy();

        // select the picture and delete it
        ViewGroup tab = (ViewGroup) grid.getParent();
        // right_tv in the de_ti bar switches the grid to selection, so the next item click selects
        // the picture instead of opening it.
        tab.findViewById(R.id.de_ti).findViewById(R.id.right_tv).performClick();
        grid.performItemClick(null, position(grid, picture), 0);
        tab.findViewById(R.id.delete).performClick();
        // Only the selected picture is removed: the clip stays on disk while the grid drops to one
        // item.
        assertFalse(picture.exists());
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(clip.exists());
    }
}
