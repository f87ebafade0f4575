/*
 * Runs IjkVideoView under Robolectric from a plain file path. view() makes a view whose completion
 * and error listeners append to the shared events list. Each test sets a path and calls start(),
 * then idles the main looper so the player's posted callbacks run. It then checks the view's
 * currentState and what the listeners recorded.
 */
package com.cysatec.ijkPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Playing a recording: start() before the clip is prepared starts it once prepared; a clip plays
 * to its end; a missing file ends in the error state.
 */
@RunWith(RobolectricTestRunner.class)
public class IjkVideoViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time. Its
     * toString keeps the order of the events, as in "[completed]".
     */
    private final List<String> events = new ArrayList<>();

    private IjkVideoView view() {
        IjkVideoView view = new IjkVideoView(RuntimeEnvironment.getApplication());
        view.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                events.add("completed");
            }
        });
        view.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                events.add("error");
                return true;
            }
        });
        return view;
    }

    @Test
    public void aClipStartedBeforeItIsPreparedPlaysToItsEnd() throws Exception {
        File clip = folder.newFile("clip.mp4");
        // The clip only has to exist and be readable; its content is five fixed bytes.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 1, 0x65});
        IjkVideoView view = view();
        view.setVideoPath(clip.getPath());
        view.start();
        // Nothing has run on the looper yet, so the clip is not prepared. start() can only be
        // remembered, and the view must not report playing.
        assertFalse(view.isPlaying());
        // Running the queued main-thread work lets preparation finish and the remembered start
        // take effect. The short clip then plays to completion in this one idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IjkVideoView.STATE_PLAYBACK_COMPLETED, view.currentState);
        assertEquals("[completed]", events.toString());
    }

    @Test
    public void aMissingFileEndsInTheErrorState() {
        IjkVideoView view = view();
        // A name inside the temporary folder that is never created, so opening the path fails.
        view.setVideoPath(new File(folder.getRoot(), "gone.mp4").getPath());
        view.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IjkVideoView.STATE_ERROR, view.currentState);
        // contains passes whether the error was recorded once or more, and with other events
        // beside it.
        assertTrue(events.contains("error"));
        assertFalse(view.isPlaying());
    }
}
