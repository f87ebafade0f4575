package app.api;

import com.sylato.util.sha1;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtil {
    /**
     * Computes the HMAC-SHA1 of data with the given key and returns the raw digest bytes.
     */
    public static byte[] hmacSha1Bytes(String data, String key) {
        byte[] input = data.getBytes();
        byte[] real_input = null;
        byte[] outter_pad = new byte[64];
        byte[] inner_pad = new byte[64];
        byte[] key_ = new byte[64];
        // key_len counts bytes, as does the copy below; the zero-padding loop starts at
        // key_len.
        int key_len = key.getBytes().length;
        sha1 sha1_enc = new sha1();

        // Keys longer than 64 bytes are first hashed down to their 20-byte SHA-1 digest.
        if (key_len > 64) {
            byte[] key_byte = key.getBytes();
            byte[] temp = sha1_enc.getDigestOfBytes(key_byte);
            key_len = temp.length;
            for (int i = 0; i < temp.length; i++)
                key_[i] = temp[i];
        } else {
            byte[] temp = key.getBytes();
            for (int i = 0; i < temp.length; i++)
                key_[i] = temp[i];
        }

        // Get the padded key_[i]
        for (int i = key_len; i < 64; i++)
            key_[i] = 0x00;

        // Get the inner pad
        for (int i = 0; i < 64; i++) {
            inner_pad[i] = (byte) (key_[i] ^ 0x36);
            outter_pad[i] = (byte) (key_[i] ^ 0x5c);
        }

        // inner = SHA1((K^0x36) || data); the result is SHA1((K^0x5c) || inner), 20 bytes.
        real_input = sha1_enc.getDigestOfBytes(concatBytes(inner_pad, input));

        byte[] loutter = concatBytes(outter_pad, real_input);
        byte[] result = sha1_enc.getDigestOfBytes(loutter);

        return result;
    }

    /**
     * Note that the argument order (key, data) is the reverse of hmacSha1Bytes. It returns Base64
     * of the UTF-8 HMAC, or an empty string on any failure.
     */
    public static String hmacSha1String(String key, String data) {
        String value = "";
        try {
            // 获取密钥
            byte[] keyBytes = key.getBytes("UTF-8");
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");

            // 生成一个指定 Mac 算法 的 Mac 对象
            Mac mac = Mac.getInstance("HmacSHA1");
            // 用给定密钥初始化 Mac 对象
            mac.init(signingKey);

            // 完成 Mac 操作
            byte[] rawHmac = mac.doFinal(data.getBytes("UTF-8"));

            value = new String(Base64Codec.encode(rawHmac));
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Concatenates two byte arrays.
     *
     * @param head
     * First byte array
     * @param tail
     * Second byte array
     * @return a new byte array of the two inputs concatenated
     */
    private static byte[] concatBytes(byte[] head, byte[] tail) {
        byte[] result = new byte[head.length + tail.length];
        for (int i = 0; i < head.length; i++)
            result[i] = head[i];

        for (int i = 0; i < tail.length; i++)
            result[head.length + i] = tail[i];

        return result;
    }
}
