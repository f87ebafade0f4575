/*
 * Receives login data for a uid as bytes plus JSON, and device state changes.
 */
package app.callback;

public interface DeviceLoginCallback {
    void DeviceLoginCallbackToUiInterface(String uid, byte[] data, String json);

    void DeviceStateCallbackToUiInterface(String uid, int state);
}
