/*
 * Forwards cloud video download state, a file length and a state code, to one registered
 * CloudVideoCallback through a shared instance created on first use. Calls made before
 * setCallback, or after it is given null, are dropped.
 */
package app.callback;

public class CloudVideoDispatcher implements CloudVideoCallback{

    private static CloudVideoDispatcher instance = null;
    public static CloudVideoDispatcher getInstance() {
        synchronized (CloudVideoDispatcher.class) {
            if (instance == null) {
                synchronized (CloudVideoDispatcher.class) {
                    instance = new CloudVideoDispatcher();
                }
            }
            return instance;
        }
    }

    /**
     * Starts null until setCallback is called; the implicit public constructor lets separate
     * instances each hold their own listener.
     */
    private CloudVideoCallback callback;

    @Override
    public void OnCloudVideoDownloadState(int fileLen, int state) {
        CloudVideoCallback callback = getCallback();
        if (callback != null) {
            callback.OnCloudVideoDownloadState(fileLen, state);
        }
    }

    public CloudVideoCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(CloudVideoCallback callback) {
        this.callback = callback;
    }
}
