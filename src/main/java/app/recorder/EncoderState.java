/*
 * Holds public encoding counters and flags, including a two-slot sizes array; reset() zeroes every
 * field and both slots in place, so one instance can be reused.
 */
package app.recorder;

import java.util.Arrays;

public class EncoderState extends Object {
    public int offset;
    public int pending;
    public int startTime;
    public int lastTime;
    public byte frameType;
    public int[] sizes;
    public int count;
    public byte level;
    public boolean started;
    public byte mode;

    public EncoderState() {
        sizes = new int[2];
    }

    public void reset() {
        level = 0;
        mode = 0;
        started = false;
        frameType = 0;
        startTime = 0;
        lastTime = 0;
        offset = 0;
        pending = 0;
        Arrays.fill(this.sizes, 0);
        count = 0;

    }
}
