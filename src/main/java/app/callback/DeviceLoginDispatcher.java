/*
 * Relays device login results, a uid with raw bytes and a JSON string, and device state changes to
 * one DeviceLoginCallback registered on a shared instance created on first use. Both methods read
 * the current listener on each call and do nothing when it is null. The receiving side must
 * therefore call setCallback before results arrive in order to see them.
 */
package app.callback;

public class DeviceLoginDispatcher implements DeviceLoginCallback {

    private static DeviceLoginDispatcher instance = null;
    public static DeviceLoginDispatcher getInstance() {
        synchronized (DeviceLoginDispatcher.class) {
            if (instance == null) {
                synchronized (DeviceLoginDispatcher.class) {
                    instance = new DeviceLoginDispatcher();
                }
            }
            return instance;
        }
    }

    /**
     * Null until setCallback is called; the public constructor makes separate instances, each with
     * its own listener.
     */
    private DeviceLoginCallback callback;

    @Override
    public void DeviceLoginCallbackToUiInterface(String uid, byte[] data, String json) {
        DeviceLoginCallback callback = getCallback();
        if (callback != null) {
            callback.DeviceLoginCallbackToUiInterface(uid, data, json);
        }
    }

    @Override
    public void DeviceStateCallbackToUiInterface(String uid, int state) {
        DeviceLoginCallback callback = getCallback();
        if (callback != null) {
            callback.DeviceStateCallbackToUiInterface(uid, state);
        }
    }

    public DeviceLoginDispatcher() {
        this.callback = null;
    }

    public DeviceLoginCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(DeviceLoginCallback callback) {
        this.callback = callback;
    }
}
