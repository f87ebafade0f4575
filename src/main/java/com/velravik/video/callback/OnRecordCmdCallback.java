/*
 * A recording starts from a file path and frame rate and reports back through
 * OnRecordInitResultCallback. Audio frames arrive separately through onAudioDataReceive.
 */
package com.velravik.video.callback;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.MsgType;

/**
 * Recording commands for a channel's decoder, and the audio to record with the picture.
 */
public interface OnRecordCmdCallback {
    void onAudioDataReceive(String deviceId, MsgType msgType, AvData audioData);

    void onStartRecord(String filePath, int fps, OnRecordInitResultCallback callback);

    void onStopRecord();
}
