/*
 * Delivers IO control results to one IOCtrlCallback registered on a shared instance created on
 * first use. Each result carries device, session and AV channel ids plus a byte buffer and its
 * size. Results are dropped while no listener is set.
 */
package app.callback;

public class IOCtrlDispatcher implements IOCtrlCallback{

    private static IOCtrlDispatcher instance = null;
    public static IOCtrlDispatcher getInstance() {
        synchronized (IOCtrlDispatcher.class) {
            if (instance == null) {
                synchronized (IOCtrlDispatcher.class) {
                    instance = new IOCtrlDispatcher();
                }
            }
            return instance;
        }
    }
    
    private IOCtrlCallback callback;
    public IOCtrlDispatcher() {
        this.callback = null;
    }

    public IOCtrlCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(IOCtrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public void IOCtrlResultCallback(int devID, int sessionId, int avChannel, byte[] jsonStr, int size) {
        IOCtrlCallback callback = getCallback();
        if (callback != null) {
            // The buffer and size go on as given; this method does not compare size with the array
            // length.
            callback.IOCtrlResultCallback(devID, sessionId, avChannel, jsonStr, size);
        }
    }
}
