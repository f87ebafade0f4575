/*
 * Receives timeline download progress with a force flag, and play state changes.
 */
package app.callback;

public interface TimelineCallback {
    void TimelineDownloadProgressCallback(int percent, boolean force);
    void TimelinePlayStateCallback(boolean play);
}
