/*
 * The codes have a gap: the video codecs take 0 to 2 and the audio codecs 10 and 11. intVal
 * returns the number given to each constant.
 */
package com.velravik.sdk.device.constant;

/**
 * Codec of an audio or video frame; intVal() is the code the decoder is opened with.
 */
public enum DataCode {
    H264(0),
    H265(1),
    H265_HISILICON(2),
    PCM(10),
    G711A(11);

    private final int value;

    DataCode(int value) {
        this.value = value;
    }

    public int intVal() {
        return value;
    }
}
