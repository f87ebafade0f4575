/*
 * Receives a download's file length and state code, forwarded by CloudVideoDispatcher.
 */
package app.callback;

public interface CloudVideoCallback {
    void OnCloudVideoDownloadState(int fileLen, int state);
}
