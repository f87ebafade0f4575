/*
 * Receives a device's status code and raw data bytes, both keyed by uid.
 */
package app.callback;

public interface DeviceDataCallback {

    void onDeviceStatus(String uid, int status);

    void onDeviceData(String uid, byte[] jsonString);
}
