/*
 * Receives a bind result id string from WxBindDispatcher.
 */
package app.callback;

public interface WxBindCallback {

    void wxBindResultCallback(String resultId);


}
