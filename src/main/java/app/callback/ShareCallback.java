/*
 * Receives device friend events and share events that carry an Android Context.
 */
package app.callback;

import android.content.Context;

public interface ShareCallback {

    void OnDeviceFriendCallback();
    void OnDeviceShareCallback(Context context);
}
