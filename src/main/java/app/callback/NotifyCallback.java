/*
 * Receives a bare notification, with no arguments, from NotifyDispatcher.
 */
package app.callback;

public interface NotifyCallback {

    void onNotify();
}
