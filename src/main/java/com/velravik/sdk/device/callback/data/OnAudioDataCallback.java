/*
 * Same signature as OnVideoDataCallback; msgType tells the frame's kind and deviceId its source.
 */
package com.velravik.sdk.device.callback.data;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.MsgType;

/**
 * Receives the audio frames of a device.
 */
public interface OnAudioDataCallback {
    void onRecieve(String deviceId, MsgType msgType, AvData data);
}
