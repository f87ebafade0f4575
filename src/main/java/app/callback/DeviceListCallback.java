/*
 * Receives a device uid with its state code from DeviceListDispatcher.
 */
package app.callback;

public interface DeviceListCallback {
    void DeviceListCallbackInterface(String devUid, int state);
}
