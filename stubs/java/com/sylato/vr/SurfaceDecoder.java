package com.sylato.vr;

/**
 * Stand-in for the native decoder that decodes a stream into the GLView's surface. It keeps the
 * size of the pictures the stream decodes to (the device link sets it from each decoded picture)
 * and the audio frame that recordings write for silence.
 */
public class SurfaceDecoder {
    /** The 13-byte audio frame written where a recording has no sound (all zero here). */
    public static final byte[] emptyAudio = new byte[13];

    public volatile int mWidth;
    public volatile int mHeight;
}
