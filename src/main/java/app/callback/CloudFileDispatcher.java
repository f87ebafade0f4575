/*
 * Relays two kinds of cloud file notifications, file info and event results, to a single
 * registered CloudFileCallback through a shared instance that is created on first use. setCallback
 * replaces any earlier listener, and notifications that arrive while none is set are dropped, not
 * queued.
 */
package app.callback;

import cn.sylato.bean.EventResult;
import cn.sylato.bean.FileInfo;

public class CloudFileDispatcher implements CloudFileCallback{

    private static CloudFileDispatcher instance = null;
    /**
     * The class lock covers both the null check and the creation, so only one instance is made
     * even when several threads ask first.
     */
    public static CloudFileDispatcher getInstance() {
        synchronized (CloudFileDispatcher.class) {
            if (instance == null) {
                synchronized (CloudFileDispatcher.class) {
                    instance = new CloudFileDispatcher();
                }
            }
            return instance;
        }
    }
    
    private CloudFileCallback callback;
    public CloudFileDispatcher() {
        this.callback = null;
    }

    public CloudFileCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(CloudFileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void OnLiveCloudVideoFileCallback(FileInfo fileInfo) {
        // The field is read once into a local, so the null check and the call use the same
        // listener reference.
        CloudFileCallback callback = getCallback();
        if (callback != null) {
            callback.OnLiveCloudVideoFileCallback(fileInfo);
        }
    }

    @Override
    public void OnLiveEventVideoFileCallback(EventResult eventResult) {
        CloudFileCallback callback = getCallback();
        if (callback != null) {
            callback.OnLiveEventVideoFileCallback(eventResult);
        }
    }
}
