/*
 * Forwards stream data to one StreamDataCallback held by a shared instance created on first use.
 * The data carries channel and AV ids, a server response value, and an info buffer and a frame
 * buffer with their sizes. Each call reads the current listener once; data that arrives with no
 * listener set is discarded, not buffered.
 */
package app.callback;

public class StreamDataDispatcher implements StreamDataCallback {

    private static StreamDataDispatcher instance = null;
    public static StreamDataDispatcher getInstance() {
        synchronized (StreamDataDispatcher.class) {
            if (instance == null) {
                synchronized (StreamDataDispatcher.class) {
                    instance = new StreamDataDispatcher();
                }
            }
            return instance;
        }
    }
    
    private StreamDataCallback callback;
    public StreamDataDispatcher() {
        this.callback = null;
    }

    public StreamDataCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(StreamDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStreamData(int channel, int avChannel, int avSerResp, byte[] infoBuffer, int infoSize, byte[] frameBuffer, int frameSize, long size) {
        StreamDataCallback dataCallback = getCallback();
        if (dataCallback != null) {
            // Arrays are passed by reference, so the listener sees the same buffers the caller
            // holds.
            dataCallback.onStreamData(channel, avChannel, avSerResp, infoBuffer, infoSize, frameBuffer, frameSize, size);
        }
    }
}
