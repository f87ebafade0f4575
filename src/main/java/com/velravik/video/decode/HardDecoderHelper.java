/*
 * Decodes HEVC with the platform MediaCodec on one worker thread. initDecode() must create and
 * start the codec before start() will run. start() builds the bounded queue and submits run(),
 * which copies each queued frame into a codec input buffer. After each input, run() hands every
 * ready output buffer to the callback and then releases it. stop() clears the queue and enqueues a
 * marker that ends the loop; release() also waits for the worker to end before it stops and
 * releases the codec.
 */
package com.velravik.video.decode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.video.callback.DistributeCallback;
import com.velravik.video.callback.OnDecodedDataCallback;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HardDecoderHelper implements Runnable, DistributeCallback {
    /**
     * Uses DecoderHelper's class name, so these worker threads are also named DecoderHelper#n,
     * counted separately from DecoderHelper's own threads.
     */
    private static final String TAG = DecoderHelper.class.getSimpleName();
    private static final int DEFAULT_SIZE = 4;
    private ExecutorService es;
    private static final ThreadFactory THREADFACTORY = new ThreadFactory() {
        private AtomicInteger mThreadCount = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, TAG + "#" + mThreadCount.getAndIncrement());
        }

    };

    private Context mContext;
    private ArrayBlockingQueue<AvData> mBlockingQueue;
    private volatile boolean mIsRunning;
    private volatile boolean mIsStarted = false;
    private OnDecodedDataCallback mDecodedDataCallback;
    private int mChannelNo;
    boolean needMaxCache; // 是否需要较大的缓存。
    private final Object mLock = new Object();
    private MediaCodec mediaCodec;

    @SuppressLint("NewApi")
    public void initDecode(){
        try {
            mediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
            int width = 1920;
            int height = 1080;
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, width, height);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 2500000);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 20);
            // Asks for planar YUV 4:2:0 output at a fixed 1920x1080, 20 fps and 2.5 Mbit/s.
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
            mediaCodec.configure(mediaFormat, null, null, 0);
            mediaCodec.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public boolean isStarted() {
        return mIsStarted;
    }

    @Override
    public void onDistributeAvData(String devId, AvData avData) {
        synchronized (mLock) {
            if (mBlockingQueue != null) {
                try {
                    mBlockingQueue.put(avData);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    @SuppressLint("NewApi")
    public void run() {
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // dequeueInputBuffer waits up to 10 ms; with zero, dequeueOutputBuffer returns at once. All
        // ready outputs are drained after each input, and negative indices, such as try-again or
        // format-changed, are ignored.
        long timeoutUs = 0;

        while (isRunning()) {
            try {
                AvData avData = mBlockingQueue.take();

                if (avData.isGentleInterrupt()) {
                    setIsRunning(false);
                    continue;
                }
                // The timeout is in microseconds, so this waits up to 10 ms for a free input
                // buffer.
                int index = mediaCodec.dequeueInputBuffer(10000);
                Log.e("dev", "dequeueInputBuffer index = " + index);
                // If no input buffer frees up in time, this frame is dropped, but ready outputs
                // are still drained below.
                if (index >= 0) {
                    ByteBuffer inputBuffer = mediaCodec.getInputBuffer(index);
                    if (inputBuffer == null) {
                        Log.e("dev", "inputBuffer = null");
                        continue;
                    }
                    inputBuffer.clear();
                    // Copies only the first getSize() bytes of the frame's data.
                    inputBuffer.put(avData.getData(), 0, avData.getSize());
                    mediaCodec.queueInputBuffer(index, 0, avData.getSize(), System.currentTimeMillis(), 0);
                }
                index = mediaCodec.dequeueOutputBuffer(bufferInfo, timeoutUs);
                Log.e("dev", "dequeueOutputBuffer index = " + index);
                while (index >= 0) {
                    int size = bufferInfo.size;
                    ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(index);
                    Log.e("dev", "out index size = " + size);
                    if (mDecodedDataCallback != null) {
                        // The codec's own output buffer is passed, and it stays valid only until
                        // releaseOutputBuffer below. The callback always receives output type 2
                        // and dimensions of 640x480.
                        mDecodedDataCallback.onDecodedData(mChannelNo, avData.getTime_stamp(), DataCode.H265.intVal(), 2, outputBuffer, 640, 480);
                    }
                    mediaCodec.releaseOutputBuffer(index, false);
                    index = mediaCodec.dequeueOutputBuffer(bufferInfo, timeoutUs);
                }
            } catch (InterruptedException e) {
                // Interruption is logged and the loop continues while mIsRunning is still true.
                e.printStackTrace();
            }
        }
    }

    public void setIsRunning(boolean isRunning) {
        mIsRunning = isRunning;
    }

    public void setOnDecodedDataCallback(OnDecodedDataCallback callback) {
        mDecodedDataCallback = callback;
    }

    public void start() {
        // Requires initDecode() to have succeeded first; otherwise it logs, returns, and leaves
        // mIsStarted false.
        if (mediaCodec == null) {
            Log.e(TAG, "decoder not initialised");
            return;
        }
        mIsStarted = true;
        if (es == null || es.isShutdown()) {
            es = Executors.newSingleThreadExecutor(THREADFACTORY);
        }
        if (needMaxCache) {
            mBlockingQueue = new ArrayBlockingQueue<AvData>(12);
        } else {
            mBlockingQueue = new ArrayBlockingQueue<AvData>(DEFAULT_SIZE);
        }
        setIsRunning(true);
        es.execute(this);
    }

    /**
     * Holding mLock while clearing keeps producers from refilling the queue before the marker goes
     * in, so the put does not block.
     */
    public void stop() {
        synchronized (mLock) {
            if (mBlockingQueue != null) {
                mBlockingQueue.clear();
                try {
                    // 投入中断标记，让解码线程退出循环
                    AvData interruptedAvData = new AvData();
                    interruptedAvData.setGentleInterrupt();
                    mBlockingQueue.put(interruptedAvData);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (es != null) {
            es.shutdown();
        }
    }

    @Override
    public void release() {
        stop();
        if (es != null) {
            try {
                es.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (mediaCodec != null) {
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
        }
    }
}
