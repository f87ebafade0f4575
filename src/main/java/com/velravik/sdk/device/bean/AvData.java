/*
 * Plain holder filled by its five-argument constructor. An interrupt marker instead uses the empty
 * constructor plus setGentleInterrupt(). The codec and key-frame flag can be changed later; the
 * rest cannot.
 */
package com.velravik.sdk.device.bean;

import com.velravik.sdk.device.constant.DataCode;

/**
 * One audio or video frame as it travels from the device link to the decoder: channel, codec,
 * key-frame flag (1 = key frame), time stamp in milliseconds and the encoded bytes. A frame with
 * the gentle-interrupt mark carries no data; it tells a decoder thread to end.
 */
public class AvData {
    private int ch_no;
    private DataCode data_code;
    private int key_frame;
    private long time_stamp;
    private byte[] data;
    private int type;
    private boolean gentleInterrupt;

    public AvData() {
    }

    public AvData(int chNo, DataCode dataCode, int keyFrame, long timeStamp, byte[] data) {
        this.ch_no = chNo;
        this.data_code = dataCode;
        this.key_frame = keyFrame;
        this.time_stamp = timeStamp;
        // The array is kept as passed and getData() returns it, so the frame shares its bytes with
        // the caller.
        this.data = data;
    }

    public int getCh_no() {
        return ch_no;
    }

    public DataCode getData_code() {
        return data_code;
    }

    public void setData_code(DataCode dataCode) {
        this.data_code = dataCode;
    }

    public int getKey_frame() {
        return key_frame;
    }

    public void setKey_frame(int keyFrame) {
        this.key_frame = keyFrame;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public byte[] getData() {
        return data;
    }

    public int getSize() {
        // 0 for a frame with no bytes, such as an interrupt marker built with the empty
        // constructor.
        return data == null ? 0 : data.length;
    }

    /** 0 for a frame of a stream; 1 for a single picture that is decoded on its own. */
    public int getType() {
        // Neither constructor sets type, so a frame built here reports 0.
        return type;
    }

    public boolean isGentleInterrupt() {
        return gentleInterrupt;
    }

    public void setGentleInterrupt() {
        // One-way: no method clears the mark.
        this.gentleInterrupt = true;
    }
}
