package app.callback;

import device.FrameInfo;

/**
 * Receives per-frame info for a device id, with an int and a flag.
 */
public interface FrameInfoCallback {
    void onFrameInfoCallback(int devdId, FrameInfo frameInfo, int value, boolean isReserved);
}
