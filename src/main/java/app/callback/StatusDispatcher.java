/*
 * Relays a status code and two extra ints, encrpyt1 and encrpyt2, unchanged to one StatusCallback
 * registered on a shared instance created on first use. Calls are dropped while no listener is
 * set, and setCallback replaces any previous listener.
 */
package app.callback;

public class StatusDispatcher implements StatusCallback {

    private static StatusDispatcher instance = null;
    /**
     * The class lock covers both the check and the creation, so only one instance results even
     * under concurrent first calls.
     */
    public static StatusDispatcher getInstance() {
        synchronized (StatusDispatcher.class) {
            if (instance == null) {
                synchronized (StatusDispatcher.class) {
                    instance = new StatusDispatcher();
                }
            }
            return instance;
        }
    }
    
    private StatusCallback callback;
    public StatusDispatcher() {
        this.callback = null;
    }

    public StatusCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStatus(int status, int encrpyt1, int encrpyt2) {
        StatusCallback callback = getCallback();
        if (callback != null) {
            callback.onStatus(status, encrpyt1, encrpyt2);
        }
    }
}
