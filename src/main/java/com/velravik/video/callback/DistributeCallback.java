/*
 * Implementations receive each frame together with the id of the device it came from.
 */
package com.velravik.video.callback;

import com.velravik.sdk.device.bean.AvData;

/**
 * Takes the frames a DistributeController hands out, in order; release() when it stops.
 */
public interface DistributeCallback {
    void onDistributeAvData(String deviceId, AvData avData);

    void release();
}
