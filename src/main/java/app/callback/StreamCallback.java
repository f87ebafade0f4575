/*
 * Receives one stream frame with its channel, types, data buffer and a second buffer.
 */
package app.callback;

public interface StreamCallback {
    void onStreamFrame(int channelId, int frameType, int streamType
            , byte[] data, int size
            , byte[] tmpBuffer, int count);
}
