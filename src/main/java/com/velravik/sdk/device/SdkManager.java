/*
 * A single eager instance gives access to one CbDispatcher, whose VideoDispatcher keeps a list of
 * video callbacks per device. VideoDispatcher is itself an OnVideoDataCallback, so it can take
 * frames from one source and fan each one out by the frame's device id.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.MsgType;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the device SDK. Its callback dispatcher hands each device's video frames, as the device
 * link receives them, to every callback registered for that device.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private final CbDispatcher mCbDispatcher = new CbDispatcher();

    private SdkManager() {
    }

    public static SdkManager get() {
        return INSTANCE;
    }

    public CbDispatcher cbDispatcher() {
        return mCbDispatcher;
    }

    public static class CbDispatcher {
        private final VideoDispatcher mVideoDispatcher = new VideoDispatcher();

        public VideoDispatcher videoDispatcher() {
            return mVideoDispatcher;
        }
    }

    /**
     * Callbacks per device id; onRecieve passes a frame to those of its device.
     */
    public static class VideoDispatcher implements OnVideoDataCallback {
        /**
         * The lists are CopyOnWriteArrayList, so onRecieve can iterate while other threads
         * register or unregister. An unregistered device's empty list stays in the map.
         */
        private final ConcurrentHashMap<String, List<OnVideoDataCallback>> mCallbacks = new ConcurrentHashMap<>();

        public void register(String deviceId, OnVideoDataCallback callback) {
            List<OnVideoDataCallback> list = mCallbacks.get(deviceId);
            if (list == null) {
                // putIfAbsent then get: if two threads add a device's first callback at once, both
                // use the one list that won.
                mCallbacks.putIfAbsent(deviceId, new CopyOnWriteArrayList<OnVideoDataCallback>());
                list = mCallbacks.get(deviceId);
            }
            // A callback already in the list, by equals, is not added twice.
            if (!list.contains(callback)) {
                list.add(callback);
            }
        }

        public void unregister(String deviceId, OnVideoDataCallback callback) {
            List<OnVideoDataCallback> list = mCallbacks.get(deviceId);
            if (list != null) {
                list.remove(callback);
            }
        }

        @Override
        public void onRecieve(String deviceId, MsgType msgType, AvData data) {
            List<OnVideoDataCallback> list = mCallbacks.get(deviceId);
            if (list != null) {
                // Iterates a snapshot, so a callback removed mid-dispatch may still get this
                // frame. Frames for a device with no callbacks are dropped.
                for (OnVideoDataCallback callback : list) {
                    callback.onRecieve(deviceId, msgType, data);
                }
            }
        }
    }
}
