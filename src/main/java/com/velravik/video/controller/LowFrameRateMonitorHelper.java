/*
 * Tracks whether a device's video is arriving at a low or a normal rate by counting frames per
 * one-second tick and switching state with hysteresis. addFrame increments the per-tick counter,
 * but only once the monitor has started. startMonitor schedules a main-thread tick, first after 3
 * s and then every second. Each tick records the count, decides the state through
 * statisticsFrameRate, notifies the listener on a change and resets the counter. Switching to LOW
 * needs mAlertLastTime consecutive counts at or below mAlertLowFrameRate, and switching back to
 * NORMAL needs mSafeLastTime counts at or above mSafeNormalFrameRate.
 */
package com.velravik.video.controller;

import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LowFrameRateMonitorHelper {
    private FrameRateStatus mFrameRateState = FrameRateStatus.NORMAL;
    private long mLastTime = 0;
    private Subscription mSubscription = null;
    private int mAlertLowFrameRate;
    private int mAlertLastTime;
    private int mSafeNormalFrameRate;
    private int mSafeLastTime;
    private String mDeviceId;
    private boolean mIsStarted = false;

    private OnLowFrameRateListener mOnLowFrameRateListener = null;
    /**
     * Per-tick frame counts, oldest first, trimmed to the longer of the two required runs.
     */
    private LinkedList<Integer> mRateRecordQueue = new LinkedList<>();

    public LowFrameRateMonitorHelper(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * Frames counted since the last tick; reset to 0 at the end of each tick.
     */
    private int tempCount = 0;

    private boolean isStarted() {
        return mIsStarted;
    }

    private void setIsStarted(boolean isStarted) {
        this.mIsStarted = isStarted;
    }

    public void setAlertLastTime(int alertLastTime) {
        this.mAlertLastTime = alertLastTime;
    }

    public void setAlertLowFrameRate(int alertLowFrameRate) {
        this.mAlertLowFrameRate = alertLowFrameRate;
    }

    public void setOnLowFrameRateListener(OnLowFrameRateListener onLowFrameRateListener) {
        this.mOnLowFrameRateListener = onLowFrameRateListener;
    }

    public void setSafeLastTime(int safeLastTime) {
        this.mSafeLastTime = safeLastTime;
    }

    public void setSafeNormalFrameRate(int safeNormalFrameRate) {
        this.mSafeNormalFrameRate = safeNormalFrameRate;
    }

    /**
     * 根据最近的帧数记录统计帧率状态
     *
     * @return 连续多次帧率过低时返回LOW，连续多次帧率恢复时返回NORMAL，否则返回当前状态
     */
    private synchronized FrameRateStatus statisticsFrameRate() {
        if (mRateRecordQueue != null) {
            mRateRecordQueue.offer(tempCount);
        }
        thinCacheQueue();
        int lastMin = 0;
        boolean isTrue;
        // Only the branch matching the current count is checked; a count strictly between the two
        // thresholds keeps the current state.
        if (tempCount <= mAlertLowFrameRate) {
            if (mRateRecordQueue.size() < mAlertLastTime) {
                return mFrameRateState;
            }
            // Walks back from the newest count and stops at the first one above the threshold;
            // e.g. with mAlertLastTime 3, threshold 5 and counts ending 4, 3, 5, lastMin reaches 3
            // and the state becomes LOW.
            for (int i = mRateRecordQueue.size() - 1; i > mRateRecordQueue.size() - 1 - mAlertLastTime; --i) {
                isTrue = mRateRecordQueue.get(i) <= mAlertLowFrameRate;
                if (!isTrue) {
                    break;
                }
                lastMin++;
            }
            // LOW is returned only when coming from NORMAL; an already LOW state stays LOW through
            // the final return.
            if (lastMin >= mAlertLastTime && mFrameRateState == FrameRateStatus.NORMAL) {
                return FrameRateStatus.LOW;
            }
        } else if (tempCount >= mSafeNormalFrameRate) {
            if (mRateRecordQueue.size() < mSafeLastTime) {
                return mFrameRateState;
            }
            for (int i = mRateRecordQueue.size() - 1; i > mRateRecordQueue.size() - 1 - mSafeLastTime; --i) {
                isTrue = mRateRecordQueue.get(i) >= mSafeNormalFrameRate;
                if (!isTrue) {
                    break;
                }
                lastMin++;
            }
            // Mirrors the low check: NORMAL is returned only when coming from LOW after a full run
            // of safe counts.
            if (lastMin >= mSafeLastTime && mFrameRateState == FrameRateStatus.LOW) {
                return FrameRateStatus.NORMAL;
            }
        }
        return mFrameRateState;
    }

    private void thinCacheQueue() {
        // Keeps enough history for the longer window; the oldest counts are dropped from the head.
        int max = Math.max(mAlertLastTime, mSafeLastTime);
        if (mRateRecordQueue != null) {
            while (mRateRecordQueue.size() > max) {
                mRateRecordQueue.poll();
            }
        }
    }

    public synchronized void addFrame(String deviceId) {
        // Counting begins only once the first tick sets the started flag, so frames during the
        // initial 3 s delay are ignored.
        if (isStarted()) {
            ++tempCount;
        }
    }

    /**
     * 停止监听定时任务
     */
    public void stopMonitor() {
        // Neither tempCount nor the recorded counts are reset here, and mFrameRateState keeps its
        // last value.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        Log.e("LowFrame", "stopMonitor");
        mSubscription = null;
        setIsStarted(false);
    }

    public void startMonitor() {
        // Does nothing while a live subscription exists, so repeated calls do not schedule extra
        // ticks.
        if (mSubscription == null || mSubscription.isUnsubscribed()) {
            Log.e("LowFrame", "startMonitor");
            mSubscription = Observable.interval(3000, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // On a fresh start the first tick sees a count of 0, because addFrame
                            // was not counting yet.
                            if (!isStarted()){
                                setIsStarted(true);
                            }
                            // 计算一次后直接归0
                            FrameRateStatus preState = mFrameRateState;
                            mFrameRateState = statisticsFrameRate();
                            Log.e("LowFrame", "onFrameRateStatusChanged mFrameState = " + mFrameRateState);
                            // The listener is called only on a transition, not on every tick.
                            if (preState != mFrameRateState) {
                                Log.e("LowFrame", "onFrameRateStatusChanged");
                                if (mOnLowFrameRateListener != null) {
                                    mOnLowFrameRateListener.onFrameRateStatusChanged(mDeviceId, mFrameRateState);
                                }
                            }
                            tempCount = 0;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                        }
                    });
        }
    }


    public interface OnLowFrameRateListener {
        void onFrameRateStatusChanged(String deviceId, FrameRateStatus lowFrameRate);
    }

    public enum FrameRateStatus {
        LOW, NORMAL
    }
}
