/*
 * Parses a little-endian binary record with a 32-byte header: fields are read at offsets 0, 6, 8,
 * 12, 16, 20, 24, 28 and 30, and the payload starts at offset 32. Up to 1280 payload bytes are
 * copied and OR-folded into checksum. sequence, count and extraOptions are never set by the
 * constructor, so they keep their defaults.
 */
package iotc;

import com.sylato.IOTC.Packet;

import java.util.HashMap;
import java.util.Map;

public class TimelineNoteInfo {
    public int headerId;
    public byte version;
    public int sequence;
    public int timestamp;
    public int frameType;
    public int frameFlags;
    public int frameWidth;
    public int frameHeight;

    public short headerFlags;
    public short payloadLength;
    public int count;
    public byte[] payload = new byte[1280];
    public byte checksum = 0;

    /**
     * Starts empty and stays empty unless a caller fills it.
     */
    public Map<Integer, Integer> extraOptions = new HashMap<Integer, Integer>();

    public TimelineNoteInfo(byte[] data){
        headerId = Packet.byteArrayToInt_Little(data, 0);
        version = data[6];
        timestamp = Packet.byteArrayToInt_Little(data, 8);
        frameType = Packet.byteArrayToInt_Little(data, 12);
        frameFlags = Packet.byteArrayToInt_Little(data, 16);
        frameWidth = Packet.byteArrayToInt_Little(data, 20);
        frameHeight = Packet.byteArrayToInt_Little(data, 24);
        headerFlags = Packet.byteArrayToShort_Little(data, 28);
        payloadLength = Packet.byteArrayToShort_Little(data, 30);
        // Same clamping as the shorter record, with a 32-byte header. Example: payloadLength 100
        // with a 120-byte array gives min(100, 1280) = 100 and 120 − 32 = 88, so 88 bytes are
        // copied.
        int copyLength = Math.max(0, Math.min(Math.min(payloadLength, payload.length), data.length - 32));
        System.arraycopy(data, 32, payload, 0, copyLength);
        for (int i = 0; i < copyLength; i++)
            checksum |= payload[i];
    }

}
