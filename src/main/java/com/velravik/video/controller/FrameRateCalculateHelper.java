/*
 * Estimates a video frame rate from a sliding window of recent frame timestamps in milliseconds.
 * offer appends a timestamp only if it is later than the newest one held, evicting the oldest once
 * the window is full, and getFrameRate derives frames per second from the mean gap each time it is
 * called. Methods that touch the list are synchronized, so a producer thread can offer while
 * another thread reads the rate.
 */
package com.velravik.video.controller;

import android.util.Log;

import java.util.LinkedList;

/**
 * 计算帧率工具类
 */
public class FrameRateCalculateHelper {

    public static final int DEFAULT_FRAME_RATE = 15;
    private int mFrameRate = -1;
    private int mChannel = -1;
    private int mTotalSize = -1;
    private LinkedList<Long> mCacheList;

    public FrameRateCalculateHelper(int videoChannel, int maxSize, int defaultFrameRate) {
        this.mTotalSize = maxSize;
        this.mCacheList = new LinkedList<>();
        this.mChannel = videoChannel;
    }

    private synchronized int calculateFrameRate() {
        int frameRate = DEFAULT_FRAME_RATE;
        if (mCacheList != null && mCacheList.size() > 1) {
            int totalIntervalVal = 0;
            long lastTimestamp = 0;
            for (long timeStamp : mCacheList) {
                if (lastTimestamp == 0) {
                    lastTimestamp = timeStamp;
                } else {
                    int interval = (int) (timeStamp - lastTimestamp);
                    totalIntervalVal += interval;
                    lastTimestamp = timeStamp;
                }
            }
            // The n-1 gaps are summed but divided by n: for 50 timestamps 40 ms apart, 1960 / 50 =
            // 39, then 1000 / 39 = 25 fps.
            int average = totalIntervalVal / mCacheList.size();
            if (average != 0) {

                int calculateFrameRate = 1000 / average;
                // A result outside 6..39, or a zero average, falls back to DEFAULT_FRAME_RATE.
                if (calculateFrameRate < 40 && calculateFrameRate > 5) {
                    frameRate = calculateFrameRate;
                }
            }
        }
        return frameRate;
    }


    /**
     * 保证时间戳是递增的
     */
    private synchronized boolean isUsefulTime(long timeStamp) {
        if (mCacheList != null) {
            if (mCacheList.size() == 0) {
                return true;
            }
            long tail = mCacheList.getLast();
            // Equal or older timestamps are rejected, so duplicates and reordered frames never
            // enter the window.
            return tail < timeStamp;
        }
        return false;
    }

    public synchronized void offer(long timeStamp) {
        if (mCacheList != null && isUsefulTime(timeStamp)) {
            if (mCacheList.size() < mTotalSize) {
                mCacheList.add(timeStamp);
            } else {
                if (mCacheList.size() > 0) {
                    // A full window drops its oldest timestamp first, so the window always covers
                    // the newest frames.
                    mCacheList.removeFirst();
                }
                mCacheList.addLast(timeStamp);
            }
        }
    }

    public synchronized void clear() {
        if (mCacheList != null) {
            mCacheList.clear();
        }
        mFrameRate = -1;
        mChannel = -1;
        mTotalSize = -1;
    }

    public int getChannel() {
        return mChannel;
    }

    public int getFrameRate() {
        mFrameRate = calculateFrameRate();
        Log.e("frameRate", "frameRate = " + mFrameRate);
        return mFrameRate;
    }
}
