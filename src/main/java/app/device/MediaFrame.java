/*
 * Carries one encoded frame's bytes, time and key flag; the time fields are fixed once the frame
 * is built, while data and the key flag can still change.
 */
package app.device;

/**
 * An audio or video frame queued for the MP4 recorder, with its time in seconds and milliseconds.
 */
public class MediaFrame {

    public byte[] data;
    private final long seconds;
    private final int millis;
    private boolean keyFrame;

    public MediaFrame(byte[] data, long seconds, int millis, boolean keyFrame) {
        this.data = data;
        this.seconds = seconds;
        this.millis = millis;
        this.keyFrame = keyFrame;
    }

    public int getDataLength() {
        // A null data array counts as length 0.
        return data == null ? 0 : data.length;
    }

    public boolean isKeyFrame() {
        return keyFrame;
    }

    public void markAsKeyFrame() {
        keyFrame = true;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getMillis() {
        return millis;
    }
}
