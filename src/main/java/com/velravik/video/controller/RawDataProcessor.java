/*
 * Receives raw video and audio frames for one device, feeds traffic and frame-rate monitors, and
 * routes each frame to a per-channel DistributeController, whose DecoderHelper then reports
 * decoded frames back through onDecodedData to registered frame listeners. start builds or
 * reconciles one controller-and-decoder pair per entry in the channels array, and stop tears them
 * all down; frames for a channel with no running controller are dropped. A custom video or audio
 * callback, when set, takes over that whole stream. For live video, audio passes through an
 * AudioProcess created by insertAudioDataCallback before it reaches the inserted callback and the
 * recorder. Pause, resume and recording act only on the first listed channel.
 */
package com.velravik.video.controller;

import android.content.Context;
import android.util.Log;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.callback.OnDecodedDataCallback;
import com.velravik.video.callback.OnFigureOutFrameListener;
import com.velravik.video.callback.OnRecordCmdCallback;
import com.velravik.video.callback.OnRecordInitResultCallback;
import com.velravik.video.constant.Category;
import com.velravik.video.decode.DecoderHelper;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RawDataProcessor implements OnDecodedDataCallback {
    /**
     * Keyed by channel number; start adds and starts entries, and both start (for channels no
     * longer listed) and stop remove and stop them.
     */
    private ConcurrentHashMap<Integer, DistributeController> mDistributeController
            = new ConcurrentHashMap<>();
    private int[] mChannels;
    private Category mCategory;
    private String mDeviceId;
    private Context mContext;
    private boolean mIsFishDev = false;
    private boolean mIsNvrOrDvr = false;
    private CopyOnWriteArrayList<OnFigureOutFrameListener> mOnFigureOutFrameListenerList;
    private TrafficMonitorHelper mTrafficMonitorHelper;
    private LowFrameRateMonitorHelper mLowFrameRateMonitorHelper;

    private int mAudioSampleRate;
    private int mAudioChannel;
    private int mAudioSampleBit;

    /**
     * The frame-rate monitor gets alert values 20 and 3 and safe values 30 and 3 here, but raises
     * events only once registOnLowFrameRateListener starts it.
     */
    public RawDataProcessor(Context ctx, String deviceId, Category category, int[] channels,
                            boolean isFishDev, boolean isNvrOrDvr) {
        this.mDeviceId = deviceId;
        this.mIsNvrOrDvr = isNvrOrDvr;
        this.mContext = ctx;
        this.mCategory = category;
        this.mChannels = channels;
        this.mIsFishDev = isFishDev;
        mTrafficMonitorHelper = new TrafficMonitorHelper(ctx, deviceId);
        mLowFrameRateMonitorHelper = new LowFrameRateMonitorHelper(deviceId);
        mLowFrameRateMonitorHelper.setAlertLowFrameRate(20);
        mLowFrameRateMonitorHelper.setAlertLastTime(3);
        mLowFrameRateMonitorHelper.setSafeNormalFrameRate(30);
        mLowFrameRateMonitorHelper.setSafeLastTime(3);
    }

    /**
     * Two processors match when the channel arrays have equal contents, category and fish flag are
     * equal, and the other's device ID is non-null and equal; the NVR/DVR flag is not compared,
     * and a processor whose device ID is null equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        } else if (o instanceof RawDataProcessor) {
            RawDataProcessor processor = (RawDataProcessor) o;
            if (Arrays.equals(processor.mChannels, this.mChannels)
                    && processor.mCategory == this.mCategory
                    && processor.mDeviceId != null && processor.mDeviceId.equals(this.mDeviceId)
                    && processor.mIsFishDev == this.mIsFishDev) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Entry point for video frames from the device SDK, handed out by getVideoRawDataCallback.
     */
    private OnVideoDataCallback mVideoRawDataCallback = new OnVideoDataCallback() {

        @Override
        public void onRecieve(String deviceId, MsgType msgType, AvData data) {
            // A custom callback replaces the whole pipeline: frames skip the device ID check,
            // monitoring and distribution, and are passed on with this processor's device ID
            // instead of the one received.
            if (mCustomVideoDataCallback != null) {
                mCustomVideoDataCallback.onRecieve(mDeviceId, msgType, data);
            } else {
                // Frames tagged with another device's ID are ignored.
                if (deviceId.equals(mDeviceId)) {
                    if (mTrafficMonitorHelper != null) {
                        // A null frame still counts toward the frame-rate monitor but adds 0 bytes
                        // to traffic.
                        mTrafficMonitorHelper.addTrafficStat(System.currentTimeMillis(), data != null ? data.getSize() : 0);
                    }
                    if (mLowFrameRateMonitorHelper != null) {
                        mLowFrameRateMonitorHelper.addFrame(deviceId);
                    }
                    if (mDistributeController != null) {
                        DistributeController controller;
                        // With one channel and no NVR/DVR flag, every frame goes to that channel's
                        // controller whatever its own channel number, e.g. channels {2} and a
                        // frame with ch_no 0 reaches controller 2; NVR/DVR or multi-channel
                        // processors look the controller up by the frame's ch_no.
                        if (isOneChannel()) {
                            if (!mIsNvrOrDvr) {
                                controller = mDistributeController.get(mChannels[0]);
                            } else {
                                controller = mDistributeController.get(data.getCh_no());
                            }
                        } else {
                            controller = mDistributeController.get(data.getCh_no());
                        }
                        // Frames for a channel without a controller, or whose controller is not
                        // running, are dropped.
                        if (controller != null && controller.isRunning()) {
                            controller.sendVideoData(data);
                        }
                    }
                }

            }
        }

    };


    /**
     * When non-null, receives every video frame in place of the built-in handling.
     */
    private OnVideoDataCallback mCustomVideoDataCallback;

    public synchronized void setCustomVideoRawDataCallback(OnVideoDataCallback callback) {
        this.mCustomVideoDataCallback = callback;
    }

    public synchronized void removeCustomVideoRawDataCallback() {
        this.mCustomVideoDataCallback = null;
    }


    public String getDeviceId() {
        return mDeviceId;
    }

    public int[] getChannels() {
        return mChannels;
    }

    public Category getCategory() {
        return mCategory;
    }

    public synchronized OnVideoDataCallback getVideoRawDataCallback() {
        return mVideoRawDataCallback;
    }

    private OnAudioDataCallback mCustomAudioDataCallbakc;

    public synchronized void setCustomAudioDataCallback(OnAudioDataCallback callback) {
        this.mCustomAudioDataCallbakc = callback;
    }

    public synchronized void removeCustomAudioDataCallback() {
        this.mCustomAudioDataCallbakc = null;
    }

    private AudioProcess mAudioProcess;
    private OnAudioDataCallback mInsertAudioCallback;

    /**
     * Passing null stops and discards the audio processor. Passing a different callback stops any
     * current processor and, only when the given category is LIVE_VIDEO, starts a new one at the
     * given sample rate that drops old data. Passing the same callback again leaves the running
     * processor and its sample rate untouched. The listener for processed output is attached
     * later, by the audio callback on its first frame.
     */
    public void insertAudioDataCallback(Category category, int sampleRate, OnAudioDataCallback callback) {
        if (callback == null) {
            if (mAudioProcess != null) {
                mAudioProcess.stop();
            }
            mAudioProcess = null;

        } else {
            if (callback != this.mInsertAudioCallback) {
                if (mAudioProcess != null) {
                    mAudioProcess.stop();
                }
                if (category == Category.LIVE_VIDEO) {
                    mAudioProcess = new AudioProcess();
                    mAudioProcess.setDropOldData(true);
                    mAudioProcess.setSampleRate(sampleRate);
                    mAudioProcess.start();
                }
            }
        }
        mInsertAudioCallback = callback;
    }

    /**
     * Entry point for audio frames from the device SDK. Whether audio goes through the processor
     * depends on the category fixed at construction, not on the one passed to
     * insertAudioDataCallback.
     */
    private OnAudioDataCallback mAudioDataCallback = new OnAudioDataCallback() {

        @Override
        public void onRecieve(String deviceId, MsgType msgType, AvData data) {
            // A custom audio callback takes over all audio and, unlike the video path, is handed
            // the device ID as received.
            if (mCustomAudioDataCallbakc != null) {
                mCustomAudioDataCallbakc.onRecieve(deviceId, msgType, data);
            } else {
                if (deviceId.equals(mDeviceId)) {
                    // Non-live categories forward raw frames straight to the inserted callback and
                    // to the routed controller's record command callback, which start sets to that
                    // channel's DecoderHelper.
                    if (mCategory != Category.LIVE_VIDEO) {
                        if (mInsertAudioCallback != null) {
                            mInsertAudioCallback.onRecieve(deviceId, msgType, data);
                        }
                        if (mDistributeController != null) {
                            DistributeController controller;
                            // Audio routing has no NVR/DVR case: with one channel every frame goes
                            // to the first channel's controller, otherwise the frame's ch_no
                            // selects it.
                            if (isOneChannel()) {
                                controller = mDistributeController.get(mChannels[0]);
                            } else {
                                controller = mDistributeController.get(data.getCh_no());
                            }
                            if (controller != null && controller.isRunning()) {
                                OnRecordCmdCallback onRecordCmdCallback = controller.getOnRecordCmdCallback();
                                if (onRecordCmdCallback != null) {
                                    onRecordCmdCallback.onAudioDataReceive(deviceId, msgType, data);
                                }
                            }
                        }
                    } else {
                        // In live mode audio is dropped while no processor exists, that is before
                        // a non-null callback is inserted for LIVE_VIDEO or after it is removed.
                        if (mAudioProcess != null) {
                            // The listener is installed once per processor, on the first frame it
                            // receives; it captures that frame's deviceId and msgType and reports
                            // them with every later processed frame.
                            if (mAudioProcess.getCallback() == null) {
                                mAudioProcess.setOnAudioDataProcessCallback(new AudioProcess.OnAudioDataProcessed() {
                                    @Override
                                    public void onAudioDataProcessed(AvData data) {
                                        // Null output from the processor is skipped.
                                        if (data == null) {
                                            return;
                                        }
                                        if (mInsertAudioCallback != null) {
                                            mInsertAudioCallback.onRecieve(deviceId, msgType, data);
                                        }
                                        if (mDistributeController != null) {
                                            DistributeController controller;
                                            if (isOneChannel()) {
                                                controller = mDistributeController.get(mChannels[0]);
                                            } else {
                                                controller = mDistributeController.get(data.getCh_no());
                                            }
                                            if (controller != null && controller.isRunning()) {
                                                OnRecordCmdCallback onRecordCmdCallback = controller.getOnRecordCmdCallback();
                                                if (onRecordCmdCallback != null) {
                                                    onRecordCmdCallback.onAudioDataReceive(deviceId, msgType, data);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                            // Queues the raw frame; processed output arrives later through the
                            // listener above.
                            mAudioProcess.sendAudioData(data);
                        }
                    }
                }

            }

        }
    };

    public OnAudioDataCallback getAudioDataCallback() {
        return mAudioDataCallback;
    }

    /**
     * Reconciles the controllers with the channels array: controllers for channels no longer
     * listed are removed and stopped, and each listed channel that lacks one gets a new controller
     * with its own DecoderHelper. Existing controllers are left alone, so a second call creates
     * nothing new. setAudioParam must run before start for its values to reach newly created
     * decoders.
     */
    public void start() {

        if (mDistributeController != null) {
            for (int j : mDistributeController.keySet()) {
                boolean stillInChannels = false;
                for (int i : mChannels) {
                    if (j == i) {
                        stillInChannels = true;
                        break;
                    }
                }
                if (!stillInChannels) {
                    DistributeController cl = mDistributeController.remove(j);
                    cl.stop();
                }

            }
            for (int i : mChannels) {
                if (!mDistributeController.containsKey(i)) {
                    DistributeController distributeController = new DistributeController(mDeviceId, i);
                    // MP4_TRANS controllers are set never to drop data.
                    if (mCategory == Category.MP4_TRANS) {
                        distributeController.setNeverNotDrop(true);
                    }
                    DecoderHelper helper = new DecoderHelper(mContext, i);
                    // The decoder reports decoded frames back to onDecodedData and serves as both
                    // the distribution target and the record command handler, which is how the
                    // recording methods and the audio paths reach it.
                    helper.setOnDecodedDataCallback(this);
                    // Fish-eye devices use output type 0, all others 2.
                    helper.setOutType(mIsFishDev ? 0 : 2);
                    helper.setAudioParam(mAudioSampleRate, mAudioChannel, mAudioSampleBit);
                    distributeController.setDistributeCallback(helper);
                    distributeController.setOnRecordCmdCallback(helper);
                    // Speed limiting is on for every category except LIVE_VIDEO.
                    distributeController.setIslimitSpeed(mCategory != Category.LIVE_VIDEO);
                    mDistributeController.put(i, distributeController);
                    distributeController.start();
                    helper.start();
                }
            }
        }


    }

    /**
     * Removes and stops every controller; ConcurrentHashMap allows removal while iterating its key
     * set. After this, incoming frames are dropped until start runs again.
     */
    public void stop() {
        if (mDistributeController != null) {
            for (int i : mDistributeController.keySet()) {
                DistributeController removeController = mDistributeController.remove(i);
                removeController.stop();
            }
            mDistributeController.clear();
        }
    }

    /**
     * Pause, resume and the recording methods act only on the first listed channel's controller
     * and do nothing if it does not exist.
     */
    public void pause() {
        if (mDistributeController != null) {
            DistributeController controller = mDistributeController.get(mChannels[0]);
            if (controller != null) {
                controller.pause();
            }
        }
    }

    public void resume() {
        if (mDistributeController != null) {
            DistributeController controller = mDistributeController.get(mChannels[0]);
            if (controller != null) {
                controller.resume();
            }
        }
    }

    /**
     * Recording is delegated to the first channel's DecoderHelper, which receives the controller's
     * current video frame rate along with the path and the result callback.
     */
    public void startRecord(String path, OnRecordInitResultCallback callback) {
        if (mDistributeController != null) {
            DistributeController controller = mDistributeController.get(mChannels[0]);
            if (controller != null) {
                OnRecordCmdCallback cmdCallback = controller.getOnRecordCmdCallback();
                if (cmdCallback != null) {
                    cmdCallback.onStartRecord(path, controller.getVideoFps(), callback);
                }
            }
        }
    }

    public void stopRecord() {
        if (mDistributeController != null) {
            DistributeController controller = mDistributeController.get(mChannels[0]);
            if (controller != null) {
                OnRecordCmdCallback cmdCallback = controller.getOnRecordCmdCallback();
                if (cmdCallback != null) {
                    cmdCallback.onStopRecord();
                }
            }
        }
    }

    /**
     * Called by the decoders created in start. Each listener gets this processor's device ID and
     * the values reordered as stream type, width, height, buffer, timestamp, decode type and
     * channel. All listeners receive the same ByteBuffer instance, so a position change made by
     * one is seen by the next. Synchronized, so decoders of different channels deliver one at a
     * time.
     */
    @Override
    public synchronized void onDecodedData(int ch, long ts, int streamType, int decodeType,
                                           ByteBuffer buffer, int width, int height) {

        if (mOnFigureOutFrameListenerList != null) {
            for (OnFigureOutFrameListener listener : mOnFigureOutFrameListenerList) {
                listener.onFigureOutFrame(mDeviceId, streamType, width, height, buffer, ts, decodeType, ch);
            }
        }

    }

    /**
     * Formats the per-second counter, e.g. "1.50KB/s"; while the traffic monitor runs that counter
     * resets every second, otherwise it keeps growing. "0B/S" is returned only when no helper
     * exists.
     */
    public String getCurrentTraffic() {
        if (mTrafficMonitorHelper != null) {
            return mTrafficMonitorHelper.getPrettyTrafficStat(TrafficMonitor.Unit.SECOND);
        } else {
            return "0B/S";
        }
    }

    /**
     * Starts the helper's one-second reporting timer; a second call while it runs only replaces
     * the listener.
     */
    public void registTrafficMonitor(TrafficMonitorHelper.OnTrafficMonitorListener listener) {
        if (mTrafficMonitorHelper != null) {
            mTrafficMonitorHelper.startMonitor(mDeviceId, listener);
        }
    }

    public void unregistTrafficMonitor() {
        if (mTrafficMonitorHelper != null) {
            mTrafficMonitorHelper.stopMonitor(mDeviceId);
        }
    }

    /**
     * Registering starts the frame-rate monitor and unregistering stops it; one listener is held
     * at a time.
     */
    public void registOnLowFrameRateListener(LowFrameRateMonitorHelper.OnLowFrameRateListener listener) {
        if (mLowFrameRateMonitorHelper != null) {
            mLowFrameRateMonitorHelper.setOnLowFrameRateListener(listener);
            mLowFrameRateMonitorHelper.startMonitor();
        }
    }

    public void unregistOnLowFrameRateListener() {
        if (mLowFrameRateMonitorHelper != null) {
            mLowFrameRateMonitorHelper.setOnLowFrameRateListener(null);
            mLowFrameRateMonitorHelper.stopMonitor();
        }
    }

    /**
     * The list is created on first registration, and a listener already present is not added
     * again.
     */
    public void registOnFigureOutFrameListener(OnFigureOutFrameListener listener) {
        if (mOnFigureOutFrameListenerList == null) {
            mOnFigureOutFrameListenerList = new CopyOnWriteArrayList<>();
        }
        if (!mOnFigureOutFrameListenerList.contains(listener)) {
            mOnFigureOutFrameListenerList.add(listener);
        }
        Log.e("DevicePlayHelper", "registOnFigureOutFrameListener , device ID = "
                + mDeviceId + "; mOnFigureOutFrameListenerList size = " + mOnFigureOutFrameListenerList.size());
    }

    public void unregistOnFigureOutFrameListener(OnFigureOutFrameListener listener) {
        if (mOnFigureOutFrameListenerList != null) {
            mOnFigureOutFrameListenerList.remove(listener);
            Log.e("DevicePlayHelper", "unregistOnFigureOutFrameListener , device ID = "
                    + mDeviceId + "; mOnFigureOutFrameListenerList size = " + mOnFigureOutFrameListenerList.size());
        }
    }

    /**
     * Clears only frame listeners; traffic and frame-rate listeners stay registered.
     */
    public void unregistAll() {
        if (mOnFigureOutFrameListenerList != null) {
            mOnFigureOutFrameListenerList.clear();
        }
    }

    /**
     * Read by decoders created in later start calls; decoders already running keep their values.
     */
    public void setAudioParam(int sampleRate, int channel, int sampleBit) {
        this.mAudioSampleRate = sampleRate;
        this.mAudioChannel = channel;
        this.mAudioSampleBit = sampleBit;
    }

    /**
     * The same comparison as equals, but against loose values: it needs a non-null device ID and
     * ignores the NVR/DVR flag.
     */
    public boolean isSame(String deviceId, Category category, int[] channels, boolean isFishDev) {
        if (deviceId != null
                && deviceId.equals(mDeviceId)
                && category == mCategory
                && Arrays.equals(channels, mChannels)
                && isFishDev == mIsFishDev) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * False for a null array as well as for zero or several channels.
     */
    public boolean isOneChannel() {
        return mChannels != null && mChannels.length == 1;
    }

}
