/*
 * Parses a little-endian binary record: header fields are read at byte offsets 0, 6, 8, 12, 16 and
 * 18, and the payload starts at offset 20. Up to 1280 payload bytes are copied into a fixed
 * buffer, and checksum is the bitwise OR of the copied bytes.
 */
package iotc;

import com.sylato.IOTC.Packet;

public class EventBitmapData {
    public int headerId;
    public byte version;
    public int timestamp;
    public int frameType;
    public short frameFlags;
    public short payloadLength;
    public byte[] payload = new byte[1280];
    public byte checksum = 0;

    public EventBitmapData(byte[] data){
        headerId = Packet.byteArrayToInt_Little(data, 0);
        version = data[6];
        timestamp = Packet.byteArrayToInt_Little(data, 8);
        frameType = Packet.byteArrayToInt_Little(data, 12);
        frameFlags = Packet.byteArrayToShort_Little(data, 16);
        payloadLength = Packet.byteArrayToShort_Little(data, 18);
        // Clamps to the declared length, the buffer size and the bytes present. Example:
        // payloadLength 2000 with a 500-byte array gives min(2000, 1280) = 1280 and 500 − 20 =
        // 480, so 480 bytes are copied; a negative length gives 0.
        int copyLength = Math.max(0, Math.min(Math.min(payloadLength, payload.length), data.length - 20));
        System.arraycopy(data, 20, payload, 0, copyLength);
        for (int i = 0; i < copyLength; i++)
            checksum |= payload[i];
    }
}
