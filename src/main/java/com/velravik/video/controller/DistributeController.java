/*
 * Buffers video frames from a producer into a bounded queue and hands them one at a time, on a
 * single worker thread, to a DistributeCallback together with the device id. sendVideoData is the
 * producer side: it creates the queue on first use, drops frames once the queue is full and, in
 * drop mode, resumes only at a key frame, while feeding each accepted timestamp to a
 * FrameRateCalculateHelper. start submits run to a one-thread executor. run polls the queue, can
 * wait for a buffer to fill, can pace output by frame timestamps, and honours pause and resume
 * through a shared lock. stop ends the loop, shuts the executor down, releases the callback and
 * clears queued frames and rate history.
 */
package com.velravik.video.controller;

import android.os.SystemClock;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.video.callback.DistributeCallback;
import com.velravik.video.callback.OnRecordCmdCallback;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DistributeController implements Runnable {
    private OnRecordCmdCallback mOnRecordCmdCallback;
    private DistributeCallback mCallback;
    private ExecutorService mExecutor;
    private String mDeviceId;
    private int mChannel;
    private FrameRateCalculateHelper mFrameRateCalculateHelper;

    /**
     * Static, so every controller shares one counter and worker threads are named
     * DistributeController#0, DistributeController#1 and so on across the process.
     */
    private static final ThreadFactory THREADFACTORY = new ThreadFactory() {
        private AtomicInteger mThreadCount = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, TAG + "#" + mThreadCount.getAndIncrement());
        }
    };


    /**
     * 是否固定时间发送视频帧，默认不开启
     */
    private boolean mLimitSpeed = false;
    /**
     * When true, run holds output back until mCacheFrameSize frames are queued, and goes back to
     * that waiting state whenever the queue drains to empty.
     */
    private boolean mUseBufferCache = false;
    private static final String TAG = DistributeController.class.getSimpleName();

    //发送视频帧缓存队列
    private BlockingQueue<AvData> mCacheQueue;
    /**
     * 是否处于缓存工作状态中
     */
    private boolean mIsCaching;
    /**
     * 缓冲帧的数目，如果开启了Buffer缓存，必须设置该值
     */
    private int mCacheFrameSize = 0;
    /**
     * 队列中最大帧数，默认为80帧
     */
    private int mMaxSize = 80;
    /**
     * 当前正在输出的数据帧的时间戳
     */
    private long preFrameTimeStamp = 0;
    /**
     * 当前正在输出的数据帧输出时的系统时间
     */
    private long preSystemTimeStamp = 0;

    /**
     * Monitor the worker waits on while mIsPausing is set; resume notifies it.
     */
    private Object mPauseLock = new Object();

    /**
     * Set by sendVideoData when the queue is full; while set, incoming frames are discarded until
     * a key frame arrives while fewer than two frames are queued.
     */
    private boolean mDropMode = false;
    /**
     * When true, sendVideoData blocks on put instead of dropping, so a full queue stalls the
     * producer until run frees a slot.
     */
    private boolean mNeverNotDrop = false;
    /**
     * Volatile because start and stop write it on the caller's thread while run reads it on the
     * worker thread.
     */
    private volatile boolean mIsRunning;
    private volatile boolean mIsPausing = false;
    private boolean mIsFirst = true;

    private long mPreDistributeTime = 0L;

    public DistributeController(String deviceId, int channel) {
        mIsCaching = false;
        this.mDeviceId = deviceId;
        this.mChannel = channel;
        // Keeps at most 50 accepted timestamps as the window used by getVideoFps.
        mFrameRateCalculateHelper = new FrameRateCalculateHelper(channel, 50, 15);
    }

    public int getCacheFrameSize() {
        return mCacheFrameSize;
    }

    public OnRecordCmdCallback getOnRecordCmdCallback() {
        return mOnRecordCmdCallback;
    }

    /**
     * Recomputed from the timestamp window on every call; yields 15 when fewer than two timestamps
     * are held or the estimate falls outside 6..39.
     */
    public int getVideoFps() {
        if (mFrameRateCalculateHelper != null){
            return mFrameRateCalculateHelper.getFrameRate();
        }
        return FrameRateCalculateHelper.DEFAULT_FRAME_RATE;
    }

    public boolean isDropMode() {
        return mDropMode;
    }

    public boolean isLimitSpeed() {
        return mLimitSpeed;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public boolean isUseBufferCache() {
        return mUseBufferCache;
    }

    public void pause() {
        this.mIsPausing = true;
    }

    public void resume() {
        // The flag is cleared before notifyAll so the woken worker's while loop sees false and
        // leaves.
        this.mIsPausing = false;
        // Zeroing the pacing references makes the first frame after a pause take the first-frame
        // branch, so the time spent paused is never slept off against the stream clock.
        preFrameTimeStamp = 0;
        preSystemTimeStamp = 0;
        synchronized (mPauseLock) {
            mPauseLock.notifyAll();
        }
    }

    /**
     * 主动数据输出控制
     */
    @Override
    public void run() {
        while (isRunning()) {
            if (mCacheQueue != null) {
                if (isUseBufferCache()) {
                    // While caching, the loop goes straight back to the top without polling; for
                    // example, with a cache size of 10 and 4 frames queued, nothing is delivered.
                    if (mCacheQueue.size() < getCacheFrameSize() && mIsCaching) {
                        continue;
                    }
                    // Once the target is reached caching ends, so frames keep flowing even as the
                    // queue shrinks below the target.
                    if (mCacheQueue.size() >= getCacheFrameSize()) {
                        mIsCaching = false;
                    }
                }
                // Looping on the flag covers a wake-up that happens while still paused; an
                // interrupt is only logged and the wait starts again.
                while (mIsPausing) {
                    synchronized (mPauseLock) {
                        try {
                            mPauseLock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    // The 300 ms timeout lets the loop re-check mIsRunning and the pause flag even
                    // when no frames arrive, so stop takes effect within about that time.
                    AvData avData = mCacheQueue.poll(300, TimeUnit.MILLISECONDS);

                    if (avData != null) {
                        adjustDataCode(avData);
                        // 恒定时间输出视频帧
                        if (isLimitSpeed()) {
                            long newTimeStamp;
                            // Pacing compares the stream-time gap from the previous frame with the
                            // wall-clock time since the previous output, and sleeps the
                            // difference.
                            if (preSystemTimeStamp == 0) {
                                //第一帧
                                preFrameTimeStamp = avData.getTime_stamp();
                                preSystemTimeStamp = System.currentTimeMillis();
                            } else {
                                newTimeStamp = System.currentTimeMillis();
                                // A timestamp that goes backwards skips the sleep but still
                                // becomes the new reference.
                                if (avData.getTime_stamp() >= preFrameTimeStamp) {
                                    long interval = avData.getTime_stamp() - preFrameTimeStamp;
                                    long sleepTime = newTimeStamp - preSystemTimeStamp;
                                    if (sleepTime < interval) {
                                        if (interval <= 2000) {
                                            // 间隔超过2秒不再修正
                                            interval = interval - sleepTime;
                                            if (sleepControlCount % 2 == 0) {
                                                interval = interval - 1;
                                            }
                                            interval = interval - 0;
                                            interval = interval < 0 ? 0 : interval;
                                            SystemClock.sleep(interval);
                                        }
                                    }
                                }
                                // References are refreshed after the sleep, so the next frame is
                                // measured against this frame's actual output time.
                                preFrameTimeStamp = avData.getTime_stamp();
                                preSystemTimeStamp = System.currentTimeMillis();
                                sleepControlCount++;
                            }
                        }

                        //分发数据
                        DistributeCallback callback = mCallback;
                        if (callback != null) {
                            callback.onDistributeAvData(mDeviceId, avData);
                            mPreDistributeTime = System.currentTimeMillis();
                        }
                    }
                    // An empty queue after a delivery or a timed-out poll turns caching back on,
                    // so later frames are held until the buffer refills.
                    if (isUseBufferCache()) {
                        if (mCacheQueue.size() <= 0) {
                            mIsCaching = true;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs once the loop exits and discards frames still queued after stop cleared mIsRunning.
        if (mCacheQueue != null) {
            mCacheQueue.clear();
        }
        if (mFrameRateCalculateHelper != null){
            mFrameRateCalculateHelper.clear();
        }
    }

    /**
     * 发送视频帧到队列中
     */
    public void sendVideoData(AvData data) {
        if (mCacheQueue == null) {
            // The capacity is fixed at the mMaxSize in effect on the first frame; an
            // ArrayBlockingQueue cannot be resized afterwards.
            mCacheQueue = new ArrayBlockingQueue<AvData>(mMaxSize);
        }
        try {
            if (mIsFirst) {
                mIsFirst = false;
            }
            // Cases are tried in order: never-drop mode blocks on put, a full queue drops this
            // frame and enters drop mode, drop mode admits only a key frame while fewer than two
            // frames are queued, and otherwise the frame is queued.
            if (mNeverNotDrop) {
                mCacheQueue.put(data);
                mFrameRateCalculateHelper.offer(data.getTime_stamp());
            } else if (mCacheQueue.size() == mMaxSize) {
                // 队列已经满则丢掉该视频帧
                setDropMode(true);
            } else if (isDropMode()) {
                // 等下一个关键帧来了，仍有队列位置给关键帧可以重新缓存
                adjustKeyFrame(data);
                // adjustKeyFrame may set key_frame from the NAL header byte first, so a stream
                // that does not flag key frames itself can still leave drop mode.
                if (data.getKey_frame() == 1 && mCacheQueue.size() < 2) {
                    mCacheQueue.put(data);
                    setDropMode(false);
                    mFrameRateCalculateHelper.offer(data.getTime_stamp());
                }
            } else {
                // Only frames that reach the queue are passed to the rate helper, so dropped
                // frames do not affect getVideoFps.
                mCacheQueue.put(data);
                mFrameRateCalculateHelper.offer(data.getTime_stamp());
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private long sleepControlCount = 0;

    public void setCacheFrameSize(int cacheFrameSize) {
        this.mCacheFrameSize = cacheFrameSize;
    }

    public void setDistributeCallback(DistributeCallback callback) {
        this.mCallback = callback;
    }

    public void setDropMode(boolean dropMode) {
        this.mDropMode = dropMode;
    }

    public void setIsRunning(boolean isRunning) {
        this.mIsRunning = isRunning;
    }

    public void setIslimitSpeed(boolean islimitSpeed) {
        this.mLimitSpeed = islimitSpeed;
    }

    public void setMaxSize(int maxSize) {
        this.mMaxSize = maxSize;
    }

    public void setNeverNotDrop(boolean neverNotDrop) {
        this.mNeverNotDrop = neverNotDrop;
    }

    public void setOnRecordCmdCallback(OnRecordCmdCallback onRecordCmdCallback) {
        this.mOnRecordCmdCallback = onRecordCmdCallback;
    }

    public void setUseBufferCache(boolean useBufferCache) {
        this.mUseBufferCache = useBufferCache;
    }

    /**
     * 启动控制器
     */
    public void start() {
        // Reset on every call, so with the buffer cache on, output waits for a full buffer again
        // after each start.
        mIsCaching = true;
        if (!isRunning()) {
            // A new executor is needed after stop, because a shut-down executor rejects new tasks.
            if (mExecutor == null || mExecutor.isShutdown()) {
                mExecutor = Executors.newFixedThreadPool(1,THREADFACTORY);
            }
            setIsRunning(true);
            mExecutor.execute(this);
        }
    }

    /**
     * 停止控制器
     */
    public void stop() {
        if (isRunning()) {
            // resume wakes a paused worker so it can see mIsRunning become false and exit;
            // shutdown lets the current run finish rather than interrupting it.
            resume();
            setIsRunning(false);
            if (mExecutor != null) {
                mExecutor.shutdown();
            }
        }

        // The callback is released and cleared even when the controller was not running.
        DistributeCallback callback = mCallback;
        if (callback != null) {
        	callback.release();
        }
        mCallback = null;
        if (mCacheQueue != null) {
            mCacheQueue.clear();
        }
        if (mFrameRateCalculateHelper != null){
            mFrameRateCalculateHelper.clear();
        }
    }


    /**
     * Replaces the HiSilicon H.265 code with plain H.265 on the same object and returns it; run
     * applies this to every frame before delivery.
     */
    public AvData adjustDataCode(AvData data) {
        if (data.getData_code() == DataCode.H265_HISILICON) {
            data.setData_code(DataCode.H265);
        }
        return data;
    }

    /**
     * Reads the byte at index 4 as a NAL header, so the data must be at least five bytes long or
     * the access throws.
     */
    public AvData adjustKeyFrame(AvData data) {
        if (data.getData_code() == DataCode.H264) {
            // For H.264 the low five bits are the NAL unit type; any type other than 1 (non-IDR
            // slice) is marked as a key frame, e.g. 0x67 gives type 7.
            if ((data.getData()[4] & 0x1f) != 0x01) {
                data.setKey_frame(1);
            }
        } else if (data.getData_code() == DataCode.H265) {
            if (data.getKey_frame() == 1) {
                return data;
            } else if ((((data.getData()[4] & 0x7E) >> 1) == 0x20)) {
                data.setKey_frame(1);
            }
        }
        return data;
    }
}
