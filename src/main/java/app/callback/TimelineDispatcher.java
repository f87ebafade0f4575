/*
 * Relays timeline download progress, a percent plus a force flag, and a play flag to one
 * TimelineCallback held by a shared instance created on first use. Each call reads the listener
 * fresh, so a setCallback takes effect on the next event. Events are dropped while the listener is
 * null.
 */
package app.callback;

public class TimelineDispatcher implements TimelineCallback{

    /**
     * Has no explicit initializer; as a static reference it starts null, the same as the other
     * dispatchers.
     */
    private static TimelineDispatcher instance;
    public static TimelineDispatcher getInstance() {
        synchronized (TimelineDispatcher.class) {
            if (instance == null) {
                synchronized (TimelineDispatcher.class) {
                    instance = new TimelineDispatcher();
                }
            }
            return instance;
        }
    }

    private TimelineCallback callback;
    public TimelineDispatcher() {
        this.callback = null;
    }

    public TimelineCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(TimelineCallback callback) {
        this.callback = callback;
    }

    @Override
    public void TimelineDownloadProgressCallback(int percent, boolean force) {
        TimelineCallback callback = getCallback();
        if (callback != null) {
            callback.TimelineDownloadProgressCallback(percent, force);
        }
    }

    @Override
    public void TimelinePlayStateCallback(boolean play) {
        TimelineCallback callback = getCallback();
        if (callback != null) {
            callback.TimelinePlayStateCallback(play);
        }
    }
}
