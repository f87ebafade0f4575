/*
 * Passes stream frames to one StreamCallback held by a shared instance created on first use.
 * Frames seen while no listener is set are dropped, and setCallback swaps in a new listener from
 * the next frame on.
 */
package app.callback;

public class StreamDispatcher implements StreamCallback {

    private static StreamDispatcher instance = null;
    public static StreamDispatcher getInstance() {
        synchronized (StreamDispatcher.class) {
            if (instance == null) {
                synchronized (StreamDispatcher.class) {
                    instance = new StreamDispatcher();
                }
            }
            return instance;
        }
    }
    
    private StreamCallback callback;
    public StreamDispatcher() {
        this.callback = null;
    }

    public StreamCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    @Override
    public void onStreamFrame(int channel, int codecId, int streamType, byte[] data, int size, byte[] tmpBuffer, int count) {
        StreamCallback callback = getCallback();
        if (callback != null) {
            callback.onStreamFrame(channel, codecId, streamType, data, size, tmpBuffer, count);
        }
    }

    public void setCallback(StreamCallback callback) {
        this.callback = callback;
    }
}
