package com.velravik.video.jni;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Stand-in for the native H.264/H.265 decoder (a JNI library that is not here). It decodes no
 * bitstream: from the first key frame on, every frame it is fed gives one plain picture of
 * 640x360 in YUV 4:2:0, mid grey, so the decode thread, the view and the recorder around it run.
 * It records nothing itself (startRecordv returns 0); recordings go through app.recorder.Mp4Recorder.
 */
public class Decoder {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;
    private static final byte[] GREY = new byte[WIDTH * HEIGHT * 3 / 2];

    static {
        Arrays.fill(GREY, (byte) 128);
    }

    private boolean destroyed;
    private boolean keySeen;
    private boolean frameReady;

    public Decoder(Context context, int codec) {
    }

    public void setFormat(int outType) {
    }

    public boolean canUse() {
        return !destroyed;
    }

    public ByteBuffer allocDecodeBuffer(int size) {
        return ByteBuffer.allocateDirect(size);
    }

    public void freeDecodeBuffer(ByteBuffer buffer) {
    }

    public void destroy() {
        destroyed = true;
    }

    public void consumeNalUnitsFromDirectBuffer(ByteBuffer buffer, int size, long ts, boolean keyFrame) {
        keySeen |= keyFrame;
        frameReady = keySeen && size > 0;
    }

    public boolean isFrameReady() {
        return frameReady;
    }

    public int getWidth() {
        return keySeen ? WIDTH : -1;
    }

    public int getHeight() {
        return keySeen ? HEIGHT : -1;
    }

    public int getOutputByteSize() {
        return WIDTH * HEIGHT * 3 / 2;
    }

    public void changeResolution() {
    }

    /** Writes the picture into out (from offset) and into copy; returns its size, -1 if none. */
    public long decodeFrameToDirectBuffer(ByteBuffer out, int offset, ByteBuffer copy, int copyOffset) {
        if (!frameReady) {
            return -1L;
        }
        frameReady = false;
        fill(out, offset);
        fill(copy, copyOffset);
        return getOutputByteSize();
    }

    private static void fill(ByteBuffer buffer, int offset) {
        ByteBuffer b = buffer.duplicate();
        b.position(offset);
        b.put(GREY, 0, Math.min(GREY.length, b.remaining()));
    }

    public int startRecordv(String path, int fps, int sampleRate, int channel, int sampleBit, int width, int height) {
        return 0;
    }

    public void stopRecordv() {
    }

    public void writeVideoData(byte[] yuv) {
    }

    public void writeAudioDatav(byte[] audio) {
    }
}
