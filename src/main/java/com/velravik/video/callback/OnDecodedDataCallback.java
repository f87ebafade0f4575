/*
 * One call per decoded picture; ts carries that picture's timestamp alongside the pixels in
 * buffer.
 */
package com.velravik.video.callback;

import java.nio.ByteBuffer;

/**
 * A decoded picture of channel ch: the codec it came from (intoType), the output format (outType),
 * the pixels and their size.
 */
public interface OnDecodedDataCallback {
    void onDecodedData(int ch, long ts, int intoType, int outType, ByteBuffer buffer, int width, int height);
}
