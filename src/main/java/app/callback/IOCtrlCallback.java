/*
 * Receives an IO control result for a device, session and AV channel.
 */
package app.callback;

public interface IOCtrlCallback {

    public void IOCtrlResultCallback(int devID, int sessionId , int avChannel, byte[] jsonStr, int size);
}
