/*
 * Feeds every reported byte count into four TrafficMonitor counters for one ID and reads them back
 * by Unit, either as raw totals or as a readable rate. startMonitor runs an RxJava one-second
 * interval on the Android main thread that reports the formatted per-second counter to a listener
 * and then resets all counters, so each report covers the bytes added since the previous tick.
 * stopMonitor cancels the interval and resets the counters.
 */
package com.velravik.video.controller;

import android.content.Context;
import android.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TrafficMonitorHelper {
    private Context mCtx;
    private String mId;
    private ArrayList<TrafficMonitor> monitors;
    private OnTrafficMonitorListener mOnTrafficListener;
    private Subscription mSubscribe;

    public TrafficMonitorHelper(Context ctx, String id) {
        this.mCtx = ctx;
        this.mId = id;
        registerMonitor(id);
    }

    public static TrafficMonitorHelper newTrafficMonitorHelper(Context ctx, String id) {
        return new TrafficMonitorHelper(ctx, id);
    }

    /**
     * The order fixes the indexes read by getTrafficStat and getTrafficStatNow: 0 second, 1
     * minute, 2 hour, 3 day.
     */
    private void registerMonitor(String id) {
        monitors = new ArrayList<>();
        monitors.add(generateSecondMonitor(id));
        monitors.add(generateMinuteMonitor(id));
        monitors.add(generateHourMonitor(id));
        monitors.add(generateDayMonitor(id));
    }

    /**
     * Picks the largest binary unit not above the size and formats with two decimals, e.g. 1536 /
     * 1024 = 1.5 gives "1.50KB" and 500 gives "500.00B"; 0 is special-cased to "0B". DecimalFormat
     * follows the default locale, so the decimal separator can differ.
     */
    public static String sizeConverter(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / (double) 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (double) (1024 * 1024)) + "MB";
        } else {
            return df.format(size / (double) (1024 * 1024 * 1024)) + "GB";
        }

    }

    /**
     * Every monitor receives the same sample, so all four counters grow together until cleared.
     */
    public void addTrafficStat(long timeMillis, long size) {
        for (TrafficMonitor monitor : monitors) {
            addTrafficStat(monitor, timeMillis, size);
        }
    }

    private void addTrafficStat(TrafficMonitor monitor, long timeMillis, long size) {
        monitor.addTrafficStat(timeMillis, size);
    }

    public void cleanTrafficStat() {
        for (TrafficMonitor monitor : monitors) {
            monitor.cleanTrafficStat();
        }
    }

    public String getPrettyTrafficStat(TrafficMonitor.Unit unit) {
        long traffic = getTrafficStat(unit);
        String suffix = "/s";
        return sizeConverter(traffic) + suffix;
    }

    /**
     * MILLIS_SECOND has no counter and yields 0.
     */
    public long getTrafficStat(TrafficMonitor.Unit unit) {
        long traffic = 0;
        switch (unit) {
            case SECOND:
                traffic = monitors.get(0).getTrafficStat();
                break;
            case MINUTE:
                traffic = monitors.get(1).getTrafficStat();
                break;
            case HOUR:
                traffic = monitors.get(2).getTrafficStat();
                break;
            case DAY:
                traffic = monitors.get(3).getTrafficStat();
                break;
            default:
        }
        return traffic;
    }

    public long getTrafficStatNow(TrafficMonitor.Unit unit) {
        long traffic = 0;
        switch (unit) {

            case SECOND:
                traffic = monitors.get(0).getTrafficStatNow();
                break;
            case MINUTE:
                traffic = monitors.get(1).getTrafficStatNow();
                break;
            case HOUR:
                traffic = monitors.get(2).getTrafficStatNow();
                break;
            case DAY:
                traffic = monitors.get(3).getTrafficStatNow();
                break;
            default:
        }
        return traffic;
    }

    public TrafficMonitor generateSecondMonitor(String id) {
        return TrafficMonitor.get(id, TrafficMonitor.Unit.SECOND);
    }

    public TrafficMonitor generateMinuteMonitor(String deviceId) {
        return TrafficMonitor.get(deviceId, TrafficMonitor.Unit.MINUTE);
    }

    public TrafficMonitor generateHourMonitor(String deviceId) {
        return TrafficMonitor.get(deviceId, TrafficMonitor.Unit.HOUR);
    }

    public TrafficMonitor generateDayMonitor(String deviceId) {
        return TrafficMonitor.get(deviceId, TrafficMonitor.Unit.DAY);
    }


    /**
     * The first tick fires 1000 ms after subscribing and then every 1000 ms, delivered on the main
     * thread; reporting comes before clearing, so the listener sees the full count for the
     * interval. While a subscription exists, another call only swaps the listener.
     */
    public void startMonitor(String id, OnTrafficMonitorListener listener) {
        this.mOnTrafficListener = listener;
        if (mSubscribe == null) {
            mSubscribe = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (mOnTrafficListener != null) {
                                mOnTrafficListener.onTrafficStatistics(mId, getPrettyTrafficStat(TrafficMonitor.Unit.SECOND));
                            }
                            cleanTrafficStat();
                        }
                    }, new Action1<Throwable>() {
                        // An error, such as an exception thrown by the listener, ends the interval
                        // and is only logged.
                        @Override
                        public void call(Throwable throwable) {
                            Log.e("TrafficMonitorHelper", "e:" + throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * Also resets the counters, so a later start begins from zero; clearing mSubscribe lets the
     * next startMonitor create a new interval.
     */
    public void stopMonitor(String id) {
        mOnTrafficListener = null;
        if (mSubscribe != null) {
            if (!mSubscribe.isUnsubscribed()) {
                mSubscribe.unsubscribe();
            }
        }
        mSubscribe = null;
        if (monitors != null) {
            for (TrafficMonitor monitor : monitors) {
                monitor.cleanTrafficStat();
            }
        }

    }

    /**
     * Receives the ID given to the helper's constructor and a string such as "1.50KB/s".
     */
    public interface OnTrafficMonitorListener {
        void onTrafficStatistics(String id, String speed);
    }
}
