/*
 * Forwards frame info for a device, with an extra int and a boolean, to a single FrameInfoCallback
 * held by a shared instance created on first use. The four arguments pass through unchanged, and
 * frames reported while no listener is set are discarded.
 */
package app.callback;

import device.FrameInfo;

public class FrameInfoDispatcher implements FrameInfoCallback {

    private static FrameInfoDispatcher instance = null;
    public static FrameInfoDispatcher getInstance() {
        synchronized (FrameInfoDispatcher.class) {
            if (instance == null) {
                synchronized (FrameInfoDispatcher.class) {
                    instance = new FrameInfoDispatcher();
                }
            }
            return instance;
        }
    }
    
    private FrameInfoCallback callback;
    public FrameInfoDispatcher() {
        this.callback = null;
    }

    public FrameInfoCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(FrameInfoCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onFrameInfoCallback(int devdId, FrameInfo frameInfo, int value, boolean isReserved) {
        // A single read into a local keeps the listener that is checked and the listener that is
        // called the same object.
        FrameInfoCallback callback = getCallback();
        if (callback != null) {
            callback.onFrameInfoCallback(devdId, frameInfo, value, isReserved);
        }
    }
}
