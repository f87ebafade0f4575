/*
 * Routes device status changes and device data bytes, each tagged with a uid, to one registered
 * DeviceDataCallback held by a shared instance created on first use. Both methods read the
 * listener afresh on each call, so a setCallback made between events takes effect on the next
 * event. Events seen while no listener is set are lost.
 */
package app.callback;

public class DeviceDataDispatcher implements DeviceDataCallback {

    private static DeviceDataDispatcher instance = null;
    public static DeviceDataDispatcher getInstance() {
        synchronized (DeviceDataDispatcher.class) {
            if (instance == null) {
                synchronized (DeviceDataDispatcher.class) {
                    instance = new DeviceDataDispatcher();
                }
            }
            return instance;
        }
    }

    private DeviceDataCallback callback;

    @Override
    public void onDeviceStatus(String uid, int status) {
        DeviceDataCallback callback = getCallback();
        if (callback != null) {
            callback.onDeviceStatus(uid, status);
        }
    }

    @Override
    public void onDeviceData(String uid, byte[] jsonString) {
        DeviceDataCallback callback = getCallback();
        if (callback != null) {
            callback.onDeviceData(uid, jsonString);
        }
    }

    public DeviceDataDispatcher() {
        this.callback = null;
    }

    public DeviceDataCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(DeviceDataCallback callback) {
        this.callback = callback;
    }
}
