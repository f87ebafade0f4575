/*
 * Checks two byte helpers the device protocol relies on. One reads a zero-terminated text field
 * out of a fixed-size record. The other puts a port and an address into network byte order.
 */
package cn.sylato.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class ByteUtilTest {

    @Test
    public void recordFieldsEndAtTheFirstZeroByte() {
        // a device record holds the SSID in a fixed 42-byte field padded with zeros
        byte[] field = new byte[42];
        byte[] ssid = "Home Wi-Fi".getBytes(StandardCharsets.UTF_8);
        System.arraycopy(ssid, 0, field, 0, ssid.length);
        // A non-zero byte after the gap shows that the text stops at the first zero rather than
        // only dropping trailing padding.
        field[ssid.length + 2] = 'x';
        assertEquals("Home Wi-Fi", ByteUtil.getString(field));
        // a field filled to its end has no terminator
        assertEquals("89860", ByteUtil.getString("89860".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void portAndAddressGoOutInNetworkOrder() {
        // the sound-wave payload prints them as %04x and %08x
        assertEquals("901f", String.format("%04x", ByteUtil.htons((short) 0x1F90)));
        // The four bytes come back reversed, C0 A8 00 01 becoming 01 00 A8 C0, and likewise 1F 90
        // becomes 90 1F for the port.
        assertEquals("0100a8c0", String.format("%08x", ByteUtil.htonl(0xC0A80001)));
    }
}
