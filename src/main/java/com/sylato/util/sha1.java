/*
 * Wraps MessageDigest so callers get the 20-byte SHA-1 digest of a byte array without a checked
 * exception.
 */
package com.sylato.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digest used by HmacUtil to build its HMAC by hand.
 */
public class sha1 {
    public byte[] getDigestOfBytes(byte[] input) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
