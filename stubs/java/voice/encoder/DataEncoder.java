// Stand-in for DataEncoder of the vendor sound-wave setup library (package voice.encoder, not
// served by any registry here). It turns text into the symbols that VoicePlayer plays as tones:
// "g" to start, then each byte as two hex digits, then a one-byte checksum the same way, and "h"
// to end; a symbol equal to the one before it is sent as "i", so that every tone differs from
// the last. Symbol s is played at frequency Character.digit(s, 36) of the player's table.
package voice.encoder;

import voice.StringEncoder;

public final class DataEncoder {

    private static final String HEX = "0123456789abcdef";
    private static StringEncoder stringEncoder;

    private DataEncoder() {
    }

    public static void setStringEncoder(StringEncoder encoder) {
        stringEncoder = encoder;
    }

    public static String encodeString(String text) {
        byte[] bytes = stringEncoder != null ? stringEncoder.string2Bytes(text) : text.getBytes();
        StringBuilder plain = new StringBuilder();
        int sum = 0;
        for (byte b : bytes) {
            plain.append(HEX.charAt((b >> 4) & 0xf)).append(HEX.charAt(b & 0xf));
            sum += b & 0xff;
        }
        plain.append(HEX.charAt((sum >> 4) & 0xf)).append(HEX.charAt(sum & 0xf));
        StringBuilder out = new StringBuilder("g");
        char last = 'g';
        for (int i = 0; i < plain.length(); i++) {
            char c = plain.charAt(i);
            out.append(c == last ? 'i' : c);
            last = c == last ? 'i' : c;
        }
        return out.append('h').toString();
    }
}
