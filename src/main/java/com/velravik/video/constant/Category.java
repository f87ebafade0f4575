/*
 * Four player modes; each constant only names a source and carries no data.
 */
package com.velravik.video.constant;

/**
 * What a player shows: live video, a recording played from the device, a cloud clip or an MP4
 * being transcoded.
 */
public enum Category {
    LIVE_VIDEO,
    HISTORY_VIDEO,
    CLOUD_VIDEO,
    MP4_TRANS
}
