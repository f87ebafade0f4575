/*
 * Turns fixed-size byte fields from device records into text and swaps integers into network byte
 * order.
 */
package cn.sylato.util;

import java.nio.charset.StandardCharsets;

public class ByteUtil {

    /**
     * Reads a NUL-terminated field from a device record: the text ends at the first zero byte,
     * or at the end of the array.
     */
    public static String getString(byte[] data) {
        if (data == null) {
            return "";
        }
        int len = 0;
        // Stops at the first zero byte; a zero at index 0 gives "", and without a zero the whole
        // array is read.
        while (len < data.length && data[len] != 0) {
            len++;
        }
        return new String(data, 0, len, StandardCharsets.UTF_8);
    }

    // Host (little-endian) to network byte order.
    public static short htons(short value) {
        // Always swaps the two bytes; 0x1234 becomes 0x3412.
        return Short.reverseBytes(value);
    }

    public static int htonl(int value) {
        // Always reverses all four bytes; 0x12345678 becomes 0x78563412.
        return Integer.reverseBytes(value);
    }
}
