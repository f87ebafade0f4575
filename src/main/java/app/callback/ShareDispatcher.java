/*
 * Forwards device friend and device share events to one ShareCallback through a shared instance
 * created on first use; the share event also carries a Context. Events that arrive with no
 * listener set are dropped.
 */
package app.callback;

import android.content.Context;
import android.util.Log;

public class ShareDispatcher implements ShareCallback {
    private static ShareDispatcher instance = null;
    public static ShareDispatcher getInstance() {
        synchronized (ShareDispatcher.class) {
            if (instance == null) {
                synchronized (ShareDispatcher.class) {
                    instance = new ShareDispatcher();
                }
            }
            return instance;
        }
    }

    /**
     * Static, so the listener is shared across all instances.
     */
    private static ShareCallback callback;
    
    @Override
    public void OnDeviceFriendCallback() {
        ShareCallback callback = getCallback();
        if (callback != null) {
            callback.OnDeviceFriendCallback();
        }
    }

    @Override
    public void OnDeviceShareCallback(Context context) {
        ShareCallback callback = getCallback();
        // Logs the listener it found, or null, before dispatch, which shows in logcat when a share
        // event was dropped.
        Log.d("dbg...", "OnDeviceShareCallback:" + callback);
        if (callback != null) {
            callback.OnDeviceShareCallback(context);
        }
    }

    public ShareCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(ShareCallback callback) {
        ShareDispatcher.callback = callback;
    }
}
