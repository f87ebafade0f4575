/*
 * Keeps a running byte total for one ID: each addTrafficStat adds to it, both getters return it,
 * and cleanTrafficStat resets it to zero. Instances come only from the static get factories, which
 * default to SECOND.
 */
package com.velravik.video.controller;

import rx.Subscription;

class TrafficMonitor {


    /**
     * Each constant holds its length in milliseconds, e.g. HOUR is 60000 × 60 = 3,600,000,
     * computed in long arithmetic.
     */
    public enum Unit {
        MILLIS_SECOND(1), SECOND(1000), MINUTE(60000), HOUR(60000L * 60), DAY(60000L * 60 * 24);
        long value;

        Unit(long value) {
            this.value = value;
        }

        public long value() {
            return value;
        }
    }

    private String id;
    private long lastSize;
    private long lastTimeMillis;
    private Unit mUnit = Unit.SECOND;
    private Subscription trafficSubscribe;

    private TrafficMonitor(String id, Unit unit) {
        this.id = id;
        this.lastTimeMillis = 0;
        lastSize = 0;
        this.mUnit = unit;
    }

    public static TrafficMonitor get(String deviceId) {
        return new TrafficMonitor(deviceId, Unit.SECOND);
    }

    public static TrafficMonitor get(String deviceId, Unit unit) {
        return new TrafficMonitor(deviceId, unit);
    }

    public synchronized long addTrafficStat(long timeMillis, long size) {
        lastSize += size;
        return lastSize;
    }

    public synchronized void cleanTrafficStat() {
        this.lastSize = 0;
    }

    public long getTrafficStat() {
        return lastSize;
    }

    public long getTrafficStatNow() {
        return lastSize;
    }
}
