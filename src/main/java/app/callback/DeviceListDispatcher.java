/*
 * Passes device list updates, a device uid with its state code, to the single DeviceListCallback
 * set on a shared instance created on first use. Updates are dropped whenever no listener is
 * registered, and a later setCallback replaces the earlier listener.
 */
package app.callback;

public class DeviceListDispatcher implements DeviceListCallback {

    private static DeviceListDispatcher instance = null;
    /**
     * The class lock is held from the check until the return, so concurrent first calls yield one
     * instance.
     */
    public static DeviceListDispatcher getInstance() {
        synchronized (DeviceListDispatcher.class) {
            if (instance == null) {
                synchronized (DeviceListDispatcher.class) {
                    instance = new DeviceListDispatcher();
                }
            }
            return instance;
        }
    }

    private DeviceListCallback callback;

    @Override
    public void DeviceListCallbackInterface(String devUid, int state) {
        DeviceListCallback callback = getCallback();
        if (callback != null) {
            callback.DeviceListCallbackInterface(devUid, state);
        }
    }

    public DeviceListDispatcher() {
        this.callback = null;
    }

    public DeviceListCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(DeviceListCallback callback) {
        this.callback = callback;
    }
}
