/*
 * Immutable: every field is set once in the constructor and returned raw, so decoding the bit
 * fields is left to the reader.
 */
package device;

/**
 * The header sent with each video or audio frame: sequence, timestamp (seconds), an end-of-record
 * flag, flags (0x80: power state valid), power state (battery % in the low 7 bits, 0x0100
 * charging) and online state.
 */
public class FrameInfo {

    private final int sendSeq;
    private final int timestamp;
    private final int endFlag;
    private final int flags;
    private final int powerState;
    private final int onlineState;

    public FrameInfo(int sendSeq, int timestamp, int endFlag, int flags, int powerState, int onlineState) {
        this.sendSeq = sendSeq;
        this.timestamp = timestamp;
        this.endFlag = endFlag;
        this.flags = flags;
        this.powerState = powerState;
        this.onlineState = onlineState;
    }

    public int getSendSeq() {
        return sendSeq;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getEndFlag() {
        return endFlag;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Example: flags 0x80 with powerState 0x0155 means the value is valid. The battery is
     * powerState & 0x7F = 0x55 = 85 %, and it is charging because bit 0x0100 is set. Without 0x80
     * in flags, the value is not to be read.
     */
    public int getPowerState() {
        return powerState;
    }

    public int getOnlineState() {
        return onlineState;
    }
}
