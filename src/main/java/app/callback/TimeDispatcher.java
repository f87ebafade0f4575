/*
 * Relays two long time values to one TimeCallback registered on a shared instance created on first
 * use: one through TimeUTCStatecallback and one through saveTimeMsSeccallback. Each value is
 * passed through unchanged, and is dropped when no listener is set.
 */
package app.callback;

public class TimeDispatcher implements TimeCallback {

    private static TimeDispatcher instance = null;
    public static TimeDispatcher getInstance() {
        synchronized (TimeDispatcher.class) {
            if (instance == null) {
                synchronized (TimeDispatcher.class) {
                    instance = new TimeDispatcher();
                }
            }
            return instance;
        }
    }

    @Override
    public void TimeUTCStatecallback(long UTCTime) {
        TimeCallback callback = getCallback();
        if (callback != null) {
            callback.TimeUTCStatecallback(UTCTime);
        }
    }

    /**
     * Declared between the methods, but set only by the constructor, to null, and by setCallback.
     */
    private TimeCallback callback;
    public TimeDispatcher() {
        this.callback = null;
    }

    public TimeCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(TimeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void saveTimeMsSeccallback(long TimeMsSec) {
        TimeCallback callback = getCallback();
        if (callback != null) {
            callback.saveTimeMsSeccallback(TimeMsSec);
        }
    }
}
