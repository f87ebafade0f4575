/*
 * Runs on the UI thread when `NetworkTimeoutTask` fires. Any exception is swallowed, and the
 * remaining steps are then skipped.
 */
package cn.sylato.base;

import android.widget.Toast;

import app.api.ApiClient;

import cn.sylato.xega.R;

// Cancels pending requests and closes the fragment's wait dialog once the timeout expires.
class NetworkTimeoutRunnable implements Runnable {
    final NetworkTimeoutTask task;

    NetworkTimeoutRunnable(NetworkTimeoutTask networkTimeoutTask) {
        this.task = networkTimeoutTask;
    }

    @Override
    public void run() {
        try {
            ApiClient.getInstance().client.cancelRequests(this.task.activity, true);
            // A duration of 1 equals `Toast.LENGTH_LONG`.
            Toast.makeText(this.task.activity, R.string.login_neterror, 1).show();
            this.task.fragment.dismissWaitDialog(this.task.activity);
        } catch (Exception ignored) {
        }
    }
}
