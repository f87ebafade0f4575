package com.sylato.IOTC;

/**
 * Stand-in for the native FDK AAC encoder (a JNI library that is not here). No encoder runs: every
 * call encodes nothing and returns 0 bytes.
 */
public class FdkAACCodec {

    public static int encodeFrame(byte[] pcm, int len, byte[] out, int outSize) {
        return 0;
    }
}
