/*
 * Implements the `TimerTask` scheduled by `BaseFragment.showWaitDialog`. It runs on the Timer's
 * thread and hands the timeout work to the activity's UI thread.
 */
package cn.sylato.base;

import android.app.Activity;

import java.util.TimerTask;

class NetworkTimeoutTask extends TimerTask {
    final Activity activity;
    final BaseFragment fragment;

    NetworkTimeoutTask(BaseFragment baseFragment, Activity activity) {
        this.fragment = baseFragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new NetworkTimeoutRunnable(this));
    }
}
