/*
 * Converts between ints or shorts and little-endian byte arrays, lowest byte first. The readers
 * take an offset; the writers return fresh arrays.
 */
package com.sylato.IOTC;

/**
 * Little-endian byte helpers for the IO control payloads.
 */
public class Packet {

    public static short byteArrayToShort_Little(byte[] b, int from) {
        // The & 0xFF masks stop sign extension. For example, bytes {0x34, 0x12} give 0x1234.
        return (short) ((b[from] & 0xFF) | ((b[from + 1] & 0xFF) << 8));
    }

    public static int byteArrayToInt_Little(byte[] b, int from) {
        return (b[from] & 0xFF) | ((b[from + 1] & 0xFF) << 8) | ((b[from + 2] & 0xFF) << 16) | ((b[from + 3] & 0xFF) << 24);
    }

    public static byte[] intToByteArray_Little(int value) {
        // Unsigned shifts pick out each byte, so 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
        return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    public static byte[] shortToByteArray_Little(short value) {
        return new byte[]{(byte) value, (byte) (value >>> 8)};
    }
}
