/*
 * Receives a UTC time value and a time to save, both as longs.
 */
package app.callback;

public interface TimeCallback {

    void TimeUTCStatecallback(long time);
    void saveTimeMsSeccallback(long time);
}
