/*
 * Like OnDecodedDataCallback, but keyed by device id and stream type instead of only a channel.
 */
package com.velravik.video.callback;

import java.nio.ByteBuffer;

/**
 * A decoded picture of a device, ready to be shown.
 */
public interface OnFigureOutFrameListener {
    void onFigureOutFrame(String deviceId, int streamType, int width, int height, ByteBuffer buffer, long ts, int decodeType, int ch);
}
