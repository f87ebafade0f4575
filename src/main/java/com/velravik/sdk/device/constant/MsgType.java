/*
 * Tags each frame passed through onRecieve as video or audio.
 */
package com.velravik.sdk.device.constant;

/**
 * What a data callback carries.
 */
public enum MsgType {
    VIDEO_DATA,
    AUDIO_DATA
}
