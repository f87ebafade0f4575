/*
 * Passes payment completion and payment result codes to one PayCallback through a shared instance
 * created on first use. Each event reads the current listener and is dropped when none is set, so
 * setCallback must come before the payment flow reports back.
 */
package app.callback;

public class PayDispatcher implements PayCallback{

    private static PayDispatcher instance = null;
    public static PayDispatcher getInstance() {
        synchronized (PayDispatcher.class) {
            if (instance == null) {
                synchronized (PayDispatcher.class) {
                    instance = new PayDispatcher();
                }
            }
            return instance;
        }
    }

    /**
     * Static: setCallback on any instance changes the listener that all instances use.
     */
    private static PayCallback callback;

    @Override
    public void payCompleteCallback() {
        PayCallback callback = getCallback();
        if (callback != null) {
            callback.payCompleteCallback();
        }
    }

    @Override
    public void payResultCallback(int code) {
        PayCallback callback = getCallback();
        if (callback != null) {
            callback.payResultCallback(code);
        }
    }

    public PayCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(PayCallback callback) {
        PayDispatcher.callback = callback;
    }
}
