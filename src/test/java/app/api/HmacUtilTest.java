/*
 * Pins down HmacUtil's HMAC-SHA1 output and argument order. hmacSha1Bytes takes the data first and
 * the key second, while hmacSha1String takes the key first and returns Base64 of the same bytes.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HmacUtilTest {
    /**
     * Writes each byte as two lowercase hex digits. %02x prints a negative byte as its unsigned
     * value, so -1 becomes ff and a 20-byte digest gives 40 characters.
     */
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @Test
    public void hmacSha1BytesMatchesKnownVectors() {
        // Data comes first and key second, the reverse of hmacSha1String.
        assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9",
                hex(HmacUtil.hmacSha1Bytes("The quick brown fox jumps over the lazy dog", "key")));
        // a key longer than the 64-byte block is hashed first
        StringBuilder longKey = new StringBuilder();
        for (int i = 0; i < 80; i++) {
            longKey.append('k');
        }
        assertEquals("a5ca5ef126ab0a8603cb1dc530f9a93fba2e2073",
                hex(HmacUtil.hmacSha1Bytes("Test Using Larger Than Block-Size Key", longKey.toString())));
    }

    @Test
    public void loginPasswordIsSignedWithTheEmptyKey() {
        // LoginActivity sends Base64(HMAC-SHA1(password, "")) as the password
        assertEquals("fbdb1d1b18aa6c08324b7d64b71fb76370690e1d", hex(HmacUtil.hmacSha1Bytes("", "")));
        // Base64 of the 20-byte digest is 28 characters: 20 bytes make six full 3-byte groups plus
        // 2 leftover bytes, and those end in a single '=' pad.
        assertEquals("SlKh6iSRnnZV92zOAbLduXqeKRg=",
                new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes("secret", ""))));
    }

    @Test
    public void hmacSha1StringTakesKeyFirstAndMatchesTheByteForm() {
        // Swapping the argument order of one side would make this comparison fail.
        assertEquals(new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes("data", "key"))),
                HmacUtil.hmacSha1String("key", "data"));
    }
}
