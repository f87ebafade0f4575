/*
 * Keeps one RawDataProcessor per device and playback category in a concurrent map keyed by
 * generaKey, and routes public calls to the matching processor. playDevice builds or reuses the
 * processor and starts it. For categories other than CLOUD_VIDEO and MP4_TRANS it also registers
 * the processor's video callback with the SDK video dispatcher, and the two-argument
 * stopPlayDevice undoes that and removes the entry. Methods that take a category look up the one
 * exact key. Those that take only a device id walk every key containing that id, so they act on
 * all of that device's categories at once.
 */
package com.velravik.video.controller;

import android.content.Context;

import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.video.callback.OnFigureOutFrameListener;
import com.velravik.video.callback.OnRecordInitResultCallback;
import com.velravik.video.constant.Category;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备统一管理类
 */
public class DevicePlayHelper {
    public static final String TAG = DevicePlayHelper.class.getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DevicePlayHelper mInstance;
    /**
     * ConcurrentHashMap lets play, stop and lookup calls come from different threads, and its key
     * iterator does not throw when entries change during a walk.
     */
    private ConcurrentHashMap<String, RawDataProcessor> mProcessorCache = new ConcurrentHashMap<>();

    private DevicePlayHelper() {
    }

    /**
     * Device "cam1" with REAL_VIDEO gives "cam1-REAL_VIDEO". The category must be non-null because
     * name() is called on it.
     */
    private String generaKey(String deviceId, Category category) {
        return deviceId + "-" + category.name();
    }

    /**
     * The unlocked check skips locking once the instance exists; the second check inside the lock
     * keeps two racing first calls from creating two instances.
     */
    public static DevicePlayHelper getInstance() {
        if (mInstance == null) {
            synchronized (DevicePlayHelper.class) {
                if (mInstance == null) {
                    mInstance = new DevicePlayHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取音频数据callback
     *
     * @param category
     * @param deviceId
     * @return
     */
    public OnAudioDataCallback getAudioRawDataCallback(Category category, String deviceId) {
        // Gives null until playDevice has created a processor for this device and category.
        RawDataProcessor process = mProcessorCache.get(generaKey(deviceId, category));
        if (process != null) {
            return process.getAudioDataCallback();
        }
        return null;
    }

    /**
     * 获取视频数据callback
     *
     * @param category
     * @param deviceId
     * @return
     */
    public OnVideoDataCallback getVideoRawDataCallback(Category category, String deviceId) {
        RawDataProcessor process = mProcessorCache.get(generaKey(deviceId, category));
        if (process != null) {
            return process.getVideoRawDataCallback();
        }
        return null;
    }

    /**
     * 插入音频数据callback到process的节点,用于监听音频数据
     *
     * @param category
     * @param deviceId
     * @param index
     * @param customCallback
     */
    public void insertAudioDataCallback(Category category, String deviceId, int index, OnAudioDataCallback customCallback) {
        // Does nothing when the device is not playing in this category.
        RawDataProcessor process = mProcessorCache.get(generaKey(deviceId, category));
        if (process != null) {
            process.insertAudioDataCallback(category, index, customCallback);
        }
    }

    /**
     * Matches every key containing deviceId as a substring, so each category of the device is
     * paused and the processors stay in the map. An id that is a substring of another id also
     * matches that other device's keys.
     */
    public void pause(String deviceId) {
        if (deviceId == null) {
            return;
        }

        if (mProcessorCache == null) {
            return;
        }
        Iterator<String> iterator = mProcessorCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.contains(deviceId)) {
                RawDataProcessor process = mProcessorCache.get(key);
                // Between reading a key and calling get, another thread may have removed the
                // entry, so get can return null.
                if (process != null) {
                    process.pause();
                }
            }
        }
    }

    /**
     * 播放实时视频/历史视频
     *
     * @param category      {@link Category#REAL_VIDEO,Category.HISTORY_VIDEO}
     * @param deviceId      设备id
     * @param flag
     * @param drop
     * @param useHardDecode
     * @param listener
     * @return 是否复用了相同配置的处理器
     */
    public boolean playDevice(Context applicationContext, Category category, String deviceId, int[] flag, boolean drop, boolean useHardDecode, OnFigureOutFrameListener listener) {
        // Returns true only when a processor already existed and isSame accepted the device,
        // category, flag and drop. Otherwise a new processor is built and false is returned. A
        // mismatched processor is stopped before its replacement takes the same key.
        boolean isSame = false;
        RawDataProcessor process = this.mProcessorCache.get(generaKey(deviceId, category));
        if (process == null) {
            process = new RawDataProcessor(applicationContext, deviceId, category, flag, drop, useHardDecode);
            mProcessorCache.put(generaKey(deviceId, category), process);
        } else {
            //检查是否切换flag/drop
            isSame = process.isSame(deviceId, category, flag, drop);
            if (!isSame) {
                process.stop();
                //重新构造新的
                process = new RawDataProcessor(applicationContext, deviceId, category, flag, drop, useHardDecode);
                mProcessorCache.put(generaKey(deviceId, category), process);
            }
        }
        // The listener is added whether the processor is new or reused; listeners added earlier
        // are not removed here.
        if (listener != null) {
            process.registOnFigureOutFrameListener(listener);
        }
        //播放
        process.start();

        //注册到视频回调
        if (category != null && category != Category.CLOUD_VIDEO && category != Category.MP4_TRANS) {
            // register is called on every playDevice, including reuse.
            SdkManager.get().cbDispatcher()
                    .videoDispatcher()
                    .register(deviceId, process.getVideoRawDataCallback());
        }
        return isSame;
    }

    /**
     * Same flow as the other overload. The audio parameters are applied only to a processor built
     * here; one reused through isSame keeps its earlier audio parameters, since isSame is not
     * given them.
     */
    public boolean playDevice(Context applicationContext, Category category, String deviceId, int[] flag, int sampleRate, int sampleBits, int mChannels, boolean drop, boolean useHardDecode, OnFigureOutFrameListener listener) {
        boolean isSame = false;
        RawDataProcessor process = this.mProcessorCache.get(generaKey(deviceId, category));
        if (process == null) {
            process = new RawDataProcessor(applicationContext, deviceId, category, flag, drop, useHardDecode);
            process.setAudioParam(sampleRate, sampleBits, mChannels);
            mProcessorCache.put(generaKey(deviceId, category), process);
        } else {
            //检查是否切换flag/drop
            isSame = process.isSame(deviceId, category, flag, drop);
            if (!isSame) {
                process.stop();
                //重新构造新的
                process = new RawDataProcessor(applicationContext, deviceId, category, flag, drop, useHardDecode);
                process.setAudioParam(sampleRate, sampleBits, mChannels);
                mProcessorCache.put(generaKey(deviceId, category), process);
            }
        }
        if (listener != null) {
            process.registOnFigureOutFrameListener(listener);
        }
        //播放
        process.start();

        //注册到视频回调
        if (category != null && category != Category.CLOUD_VIDEO && category != Category.MP4_TRANS) {
            SdkManager.get().cbDispatcher()
                    .videoDispatcher()
                    .register(deviceId, process.getVideoRawDataCallback());
        }
        return isSame;
    }

    /**
     * 停止播放
     *
     * @param category
     * @param deviceId
     * @param listener
     */
    public void stopPlayDevice(Category category, String deviceId, OnFigureOutFrameListener listener) {
        // Detaches only this listener and the traffic monitor. The processor is not stopped, stays
        // in the map and stays registered, so a later playDevice with matching settings can reuse
        // it.
        RawDataProcessor process = mProcessorCache.get(generaKey(deviceId, category));
        if (process != null) {
            process.unregistOnFigureOutFrameListener(listener);
            process.unregistTrafficMonitor();
        }
    }

    /**
     * 销毁
     *
     * @param category
     * @param deviceId
     */
    public void stopPlayDevice(Category category, String deviceId) {
        // The entry is removed first, so concurrent lookups stop reaching this processor while it
        // is torn down. When nothing was stored the whole call does nothing.
        RawDataProcessor process = mProcessorCache.remove(generaKey(deviceId, category));

        if (process != null) {
            SdkManager.get().cbDispatcher()
                    .videoDispatcher()
                    .unregister(deviceId, process.getVideoRawDataCallback());
            process.unregistAll();
            //停止播放
            process.stop();
            process.unregistTrafficMonitor();
            process.unregistOnLowFrameRateListener();
        }
    }

    public void stopRecord(String deviceID, Category category) {
        if (deviceID == null) {
            return;
        }

        if (mProcessorCache == null) {
            return;
        }
        Iterator<String> iterator = mProcessorCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Matches keys containing the full deviceId-CATEGORY string rather than the bare id,
            // which narrows it to that category.
            if (key.contains(generaKey(deviceID, category))) {
                RawDataProcessor process = mProcessorCache.get(key);
                if (process != null) {
                    process.stopRecord();
                }
            }
        }
    }

    /**
     * 开始录像
     *
     * @param deviceID    设备id
     * @param storagePath 视频录像存储路径
     * @param callback    ，录像开始失败等回调
     */
    public void startRecord(String deviceID, String storagePath, OnRecordInitResultCallback callback) {
        // Every processor of the device gets the same storage path and callback.
        if (deviceID == null) {
            return;
        }

        if (mProcessorCache == null) {
            return;
        }
        Iterator<String> iterator = mProcessorCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.contains(deviceID)) {
                RawDataProcessor process = mProcessorCache.get(key);
                if (process != null) {
                    process.startRecord(storagePath, callback);
                }
            }
        }
    }

    /**
     * 开始录像
     *
     * @param deviceID    设备id
     * @param storagePath 视频录像存储路径
     */
    public void startRecord(String deviceID, String storagePath, Category category) {
        if (deviceID == null) {
            return;
        }

        if (mProcessorCache == null) {
            return;
        }
        Iterator<String> iterator = mProcessorCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Limited to one category, unlike the overload above, which records every category of
            // the device.
            if (key.contains(generaKey(deviceID, category))) {
                RawDataProcessor process = mProcessorCache.get(key);
                if (process != null) {
                    process.startRecord(storagePath, null);
                }
            }
        }
    }


    /**
     * Stops recording on all of the device's processors, whatever their category.
     */
    public void stopRecord(String deviceID) {
        if (deviceID == null) {
            return;
        }

        if (mProcessorCache == null) {
            return;
        }
        Iterator<String> iterator = mProcessorCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.contains(deviceID)) {
                RawDataProcessor process = mProcessorCache.get(key);
                if (process != null) {
                    process.stopRecord();
                }
            }
        }
    }

    /**
     * 设置自定义音频监听
     *
     * @param category
     * @param deviceId
     * @param callback
     */
    public void setCustomAudioRawDataCallback(Category category, String deviceId, OnAudioDataCallback callback) {
        // Reaches only an existing processor. A callback set before playDevice is lost, and a
        // processor that playDevice rebuilds after a settings change starts without it.
        RawDataProcessor process = mProcessorCache.get(generaKey(deviceId, category));

        if (process != null) {
            process.setCustomAudioDataCallback(callback);
        }
    }

    /**
     * 移除多推流监听
     *
     * @param category
     * @param deviceid
     */
    public void removeAudioRawDataCallback(Category category, String deviceid) {
        // Nulls return early because generaKey would fail on a null category.
        if (category == null || deviceid == null) {
            return;
        }
        // Drops the map entry and tears the processor down, as stopPlayDevice does.
        stopPlayDevice(category, deviceid);
    }

    /**
     * 移除多推流(视频)监听
     *
     * @param category
     * @param deviceId
     */
    public void removeVideoRawDataCallback(Category category, String deviceId) {
        if (category == null || deviceId == null) {
            return;
        }
        // The same full teardown as the audio variant, so audio and video handling end together.
        stopPlayDevice(category, deviceId);
    }

    /**
     * 移除自定义视频监听
     *
     * @param category
     * @param deviceId
     */
    public void removeCustomVideoRawDataCallback(Category category, String deviceId) {
        // Clears only the custom video callback; the processor keeps playing.
        RawDataProcessor process = mProcessorCache.get(generaKey(deviceId, category));

        if (process != null) {
            process.removeCustomVideoRawDataCallback();
        }
    }

    /**
     * 移除自定义音频监听
     *
     * @param category
     * @param deviceId
     */
    public void removeCustomAudioRawDataCallback(Category category, String deviceId) {
        RawDataProcessor process = mProcessorCache.get(generaKey(deviceId, category));

        if (process != null) {
            process.removeCustomAudioDataCallback();
        }
    }

    /**
     * 设置视频数据callback
     *
     * @param category
     * @param deviceId
     * @param callback
     */
    public void setCustomVideoRawDataCallback(Category category, String deviceId, OnVideoDataCallback callback) {
        // Like the audio setter, it reaches only a processor that already exists.
        RawDataProcessor process = mProcessorCache.get(generaKey(deviceId, category));

        if (process != null) {
            process.setCustomVideoRawDataCallback(callback);
        }
    }

    /**
     * 注册流量监听
     *
     * @param deviceId
     * @param listener
     */
    public void registTrafficMonitor(String deviceId, TrafficMonitorHelper.OnTrafficMonitorListener listener) {
        // The same listener is registered on each of the device's processors, so with two
        // categories playing it is attached to both.
        if (deviceId == null) {
            return;
        }

        if (mProcessorCache == null) {
            return;
        }
        Iterator<String> iterator = mProcessorCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.contains(deviceId)) {
                RawDataProcessor process = mProcessorCache.get(key);
                if (process != null) {
                    process.registTrafficMonitor(listener);
                }
            }
        }
    }

    /**
     * 解除注册流量监听
     *
     * @param deviceId
     */
    public void unregistTrafficMonitor(String deviceId) {
        // Removes the monitor from all of the device's processors. Both stopPlayDevice overloads
        // also do this, but for one processor.
        if (deviceId == null) {
            return;
        }

        if (mProcessorCache == null) {
            return;
        }
        Iterator<String> iterator = mProcessorCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.contains(deviceId)) {
                RawDataProcessor process = mProcessorCache.get(key);
                if (process != null) {
                    process.unregistTrafficMonitor();
                }
            }
        }
    }

    /**
     * Only processors present now get the listener; one created by a later playDevice starts
     * without it.
     */
    public void registLowFrameRateListener(String deviceId, LowFrameRateMonitorHelper.OnLowFrameRateListener listener) {
        if (deviceId == null) {
            return;
        }

        if (mProcessorCache == null) {
            return;
        }
        Iterator<String> iterator = mProcessorCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.contains(deviceId)) {
                RawDataProcessor process = mProcessorCache.get(key);
                if (process != null) {
                    process.registOnLowFrameRateListener(listener);
                }
            }
        }
    }

    /**
     * Uses the same substring match as registLowFrameRateListener. The two-argument stopPlayDevice
     * also does this, for its own processor.
     */
    public void unregistLowFrameRateListener(String deviceId) {
        if (deviceId == null) {
            return;
        }

        if (mProcessorCache == null) {
            return;
        }
        Iterator<String> iterator = mProcessorCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.contains(deviceId)) {
                RawDataProcessor process = mProcessorCache.get(key);
                if (process != null) {
                    process.unregistOnLowFrameRateListener();
                }
            }
        }
    }
}
