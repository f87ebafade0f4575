/*
 * Relays an argument-free notification to one NotifyCallback. The shared instance is created on
 * the first getInstance call, and notifications sent before setCallback are dropped.
 */
package app.callback;

public class NotifyDispatcher implements NotifyCallback{
    private static NotifyDispatcher instance = null;
    public static NotifyDispatcher getInstance() {
        synchronized (NotifyDispatcher.class) {
            if (instance == null) {
                synchronized (NotifyDispatcher.class) {
                    instance = new NotifyDispatcher();
                }
            }
            return instance;
        }
    }

    /**
     * Static, so the listener is shared by every NotifyDispatcher instance, not only the one
     * returned by getInstance.
     */
    private static NotifyCallback callback;

    public NotifyCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(NotifyCallback callback) {
        NotifyDispatcher.callback = callback;
    }

    @Override
    public void onNotify() {
        NotifyCallback callback = getCallback();
        if (callback != null) {
            callback.onNotify();
        }
    }
}
