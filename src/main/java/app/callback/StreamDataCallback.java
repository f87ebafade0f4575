/*
 * Receives stream data with channel ids, info and frame buffers, and their sizes.
 */
package app.callback;

public interface StreamDataCallback {

    public void onStreamData(int channel, int avChannel, int avSerResp, byte[] infoBuffer, int infoSize, byte[] frameBuffer, int frameSize, long size);
}
