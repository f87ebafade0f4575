/*
 * Holds a recording's first and last frame times; reset sets both to 0.
 */
package app.recorder;

/**
 * Timing of a recording: the first and the last frame time written, in ms.
 */
public class TimingState {
    public long startTime;
    public long lastTime;

    public void reset() {
        startTime = 0;
        lastTime = 0;
    }
}
