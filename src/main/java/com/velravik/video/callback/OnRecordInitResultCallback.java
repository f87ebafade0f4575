/*
 * The two outcomes for onStartRecord's callback: success or failure.
 */
package com.velravik.video.callback;

/**
 * Whether a recording could start.
 */
public interface OnRecordInitResultCallback {
    void onRecordInitSucess();

    void onRecordInitFailure();
}
