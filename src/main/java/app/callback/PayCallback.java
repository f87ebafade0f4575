/*
 * Receives payment completion and a payment result code from PayDispatcher.
 */
package app.callback;

public interface PayCallback {
    void payCompleteCallback();
    void payResultCallback(int code);
}
