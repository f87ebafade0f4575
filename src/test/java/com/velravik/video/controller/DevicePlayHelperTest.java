/*
 * Starts channel 3 live video for device DEVPLAY01 through DevicePlayHelper, then pushes made-up
 * frames into the SDK's video dispatcher. Whatever reaches the frame listener is collected in a
 * blocking queue and polled with timeouts, because decoding does not run on the test thread. The
 * audio test takes the helper's raw audio callback and checks that the inserted callback receives
 * the very same objects in order. tearDown stops the device after every test, so the helper's
 * singleton keeps no player running into the next test.
 */
package com.velravik.video.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.callback.OnFigureOutFrameListener;
import com.velravik.video.constant.Category;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Frames handed to the SDK's dispatcher, as the device link does, through a device's
 * RawDataProcessor, DistributeController and decoder to the frame listener; live sound through
 * AudioProcess to the inserted callback.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePlayHelperTest {
    private static final String ID = "DEVPLAY01";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each picture is flattened to {1 if the device id matches, streamType, width, height, ts as
     * int, channel}, and the assertions index that array.
     */
    private final LinkedBlockingQueue<int[]> pictures = new LinkedBlockingQueue<>();
    private final OnFigureOutFrameListener listener = new OnFigureOutFrameListener() {
        @Override
        public void onFigureOutFrame(String deviceId, int streamType, int width, int height, ByteBuffer buffer, long ts, int decodeType, int ch) {
            // The int cast is enough because the test timestamps are small, 1000 + 100 × n.
            pictures.add(new int[]{deviceId.equals(ID) ? 1 : 0, streamType, width, height, (int) ts, ch});
        }
    };

    @After
    public void tearDown() {
        // Runs after every test, including the video test, which has already stopped the device
        // itself.
        DevicePlayHelper.getInstance().stopPlayDevice(Category.LIVE_VIDEO, ID);
    }

    private static AvData video(int no, boolean key) {
        // An eight-byte frame. Its fifth byte differs for key and non-key frames, and its sixth
        // byte carries the frame number so frames are not identical.
        byte[] frame = {0, 0, 0, 1, (byte) (key ? 0x65 : 0x41), (byte) no, 0, 0};
        // Channel 3, H264, key flag 1 or 0, and timestamp 1000 + no × 100, so frame 1 is 1100 and
        // frame 2 is 1200.
        return new AvData(3, DataCode.H264, key ? 1 : 0, 1000 + no * 100, frame);
    }

    private static void send(AvData data) {
        // Enters through the SDK's dispatcher with the VIDEO_DATA type, the same route the device
        // link takes.
        SdkManager.get().cbDispatcher().videoDispatcher().onRecieve(ID, MsgType.VIDEO_DATA, data);
    }

    @Test
    public void videoReachesTheListenerFromTheFirstKeyFrameUntilStopped() throws Exception {
        // Asks only for channel 3, the channel the frames carry; the listener collects into
        // pictures.
        DevicePlayHelper.getInstance().playDevice(context, Category.LIVE_VIDEO, ID, new int[]{3}, false, false, listener);
        // A non-key frame before any key frame. The first picture is expected at 1100, so this
        // frame never reaches the listener.
        send(video(0, false));
        send(video(1, true));
        send(video(2, false));
        int[] first = pictures.poll(5, TimeUnit.SECONDS);
        assertNotNull(first);
        // device, codec, size, time stamp and channel of the key frame
        assertEquals(1, first[0]);
        assertEquals(DataCode.H264.intVal(), first[1]);
        // The frames carry no size, so 640 by 360 is what the decode path reports for them.
        assertEquals(640, first[2]);
        assertEquals(360, first[3]);
        assertEquals(1100, first[4]);
        assertEquals(3, first[5]);
        // The non-key frame after the key frame does get through, with timestamp 1200.
        assertEquals(1200, pictures.poll(5, TimeUnit.SECONDS)[4]);

        DevicePlayHelper.getInstance().stopPlayDevice(Category.LIVE_VIDEO, ID);
        send(video(3, true));
        // After the stop, even a key frame gives no picture within half a second.
        assertNull(pictures.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void liveSoundIsHandedOnThroughAudioProcessInOrder() throws Exception {
        final LinkedBlockingQueue<AvData> heard = new LinkedBlockingQueue<>();
        DevicePlayHelper.getInstance().playDevice(context, Category.LIVE_VIDEO, ID, new int[]{3}, false, false, listener);
        DevicePlayHelper.getInstance().insertAudioDataCallback(Category.LIVE_VIDEO, ID, 8000, new OnAudioDataCallback() {
            @Override
            public void onRecieve(String deviceId, MsgType msgType, AvData data) {
                heard.add(data);
            }
        });
        // The callback that feeds raw sound into AudioProcess for this device; the frames below go
        // in here.
        OnAudioDataCallback in = DevicePlayHelper.getInstance().getAudioRawDataCallback(Category.LIVE_VIDEO, ID);
        AvData[] sent = new AvData[3];
        for (int i = 0; i < sent.length; i++) {
            // 320 bytes of 16-bit PCM at 8 kHz: 20 ms each; the first two are buffered first
            sent[i] = new AvData(3, DataCode.PCM, 0, i * 20, new byte[320]);
            in.onRecieve(ID, MsgType.AUDIO_DATA, sent[i]);
        }
        for (AvData data : sent) {
            // Identity, not equality: the inserted callback gets the same AvData objects, in the
            // order they were sent.
            assertTrue(data == heard.poll(5, TimeUnit.SECONDS));
        }
        DevicePlayHelper.getInstance().insertAudioDataCallback(Category.LIVE_VIDEO, ID, 8000, null);
    }
}
