/*
 * Feeds Mp4Recorder a plain frame, a key frame, a queued sound buffer and one more frame, then
 * compares the written file byte for byte against the order the recorder must keep.
 */
package app.recorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import app.device.MediaFrame;

/**
 * A recording without the native MP4 muxer: MediaMuxer writes the frames from the first key frame
 * on, with the queued sound after the picture it belongs to.
 */
@RunWith(RobolectricTestRunner.class)
public class Mp4RecorderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A frame as the camera sends it: start code, NAL type and a few bytes. */
    public static byte[] frame(int type, int no) {
        // Four-byte start code, NAL type in byte 4, frame number in byte 5, so frames of the same
        // type still differ. In H.264, 0x65 is an IDR slice and 0x41 a non-IDR slice.
        return new byte[]{0, 0, 0, 1, (byte) type, (byte) no, 7, 7};
    }

    @Test
    public void recordingWritesTheFramesFromTheFirstKeyFrame() throws Exception {
        File file = new File(folder.getRoot(), "rec.mp4");
        Mp4Recorder recorder = new Mp4Recorder();
        recorder.start(file.getPath(), true, 640, 360, 0, 0);
        assertTrue(recorder.isRecording());

        byte[] sound = {9, 9, 9, 9};
        // Comes before any key frame, so it never reaches the file.
        recorder.writeFrame(new MediaFrame(frame(0x41, 1), 100, 0, false), false);
        recorder.writeFrame(new MediaFrame(frame(0x65, 2), 100, 0, true), false);
        // The queued sound is held back and lands after frame 3, the next picture written, and not
        // after frame 2.
        recorder.queueFrame(new MediaFrame(sound, 100, 0, false));
        recorder.writeFrame(new MediaFrame(frame(0x41, 3), 101, 0, false), false);
        recorder.stop();
        assertFalse(recorder.isRecording());

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(frame(0x65, 2));
        expected.write(frame(0x41, 3));
        expected.write(sound);
        // Expected bytes: key frame 2, frame 3, then the sound, with nothing between them.
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(file.toPath()));
    }
}
