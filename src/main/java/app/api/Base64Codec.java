/*
 * One static helper over android.util.Base64 that returns encoded bytes, not a String.
 */
package app.api;

import android.util.Base64;

/**
 * Base64 of the signed passwords and HMACs the app sends, on one line.
 */
public class Base64Codec {
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
