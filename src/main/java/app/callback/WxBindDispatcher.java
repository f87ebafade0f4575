/*
 * Forwards bind result ids to one WxBindCallback through a shared instance created on first use.
 * Results that arrive with no listener set are dropped.
 */
package app.callback;

public class WxBindDispatcher implements WxBindCallback {

    private static WxBindDispatcher instance = null;
    public static WxBindDispatcher getInstance() {
        synchronized (WxBindDispatcher.class) {
            if (instance == null) {
                synchronized (WxBindDispatcher.class) {
                    instance = new WxBindDispatcher();
                }
            }
            return instance;
        }
    }

    /**
     * Static, so setCallback on any instance replaces the listener that every instance forwards
     * to.
     */
    private static WxBindCallback callback;
    public WxBindCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(WxBindCallback callback) {
        WxBindDispatcher.callback = callback;
    }

    @Override
    public void wxBindResultCallback(String resultId) {
        WxBindCallback callback = getCallback();
        if (callback != null) {
            callback.wxBindResultCallback(resultId);
        }
    }
}
