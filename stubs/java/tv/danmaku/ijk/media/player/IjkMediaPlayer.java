/*
 * Unlike ijkplayer, nothing is decoded or drawn here: prepare, start, pause and seek only move a
 * position clock, so callers get the prepared, completion and error callbacks but no picture or
 * sound.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for ijkplayer's native player (a renderer, not rebuilt). It decodes nothing: it opens
 * a local file (or accepts an address), takes the duration from the MP4 movie header when the file
 * has one (else as the platform's media retriever reads it, 0 when it cannot), and runs a clock from start to the end of that duration, with pause and seek;
 * listeners are called on the main thread. A missing file reports an error.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int MEDIA_ERROR_IO = -1004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private long duration;
    private long position;
    private long startedAt = -1;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            position = duration;
            startedAt = -1;
            if (onCompletion != null) {
                onCompletion.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    /**
     * Does nothing here, whereas ijkplayer's loadLibrariesOnce loads its native libraries; the two
     * profile calls below are empty in the same way.
     */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(String path) {
        this.path = path;
    }

    @Override
    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                File file = new File(path == null ? "" : path);
                boolean remote = path != null && path.contains("://") && !path.startsWith("file:");
                if (!remote && !file.isFile()) {
                    if (onError != null) {
                        onError.onError(IjkMediaPlayer.this, MEDIA_ERROR_IO, 0);
                    }
                    return;
                }
                // An address with a scheme other than file: is never opened, so its duration stays
                // 0 and start() completes it at once, whereas ijkplayer would open the stream and
                // read the duration from it.
                duration = remote ? 0 : readMp4Duration(file);
                if (onPrepared != null) {
                    onPrepared.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    /** Duration in ms from the "mvhd" box (version 0 or 1), 0 when there is none. */
    static long readMp4Duration(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[(int) Math.min(in.length(), 1 << 20)];
            in.readFully(head);
            for (int i = 4; i + 32 < head.length; i++) {
                if (head[i] == 'm' && head[i + 1] == 'v' && head[i + 2] == 'h' && head[i + 3] == 'd') {
                    boolean v1 = head[i + 4] == 1;
                    int at = i + 8 + (v1 ? 16 : 8);
                    long scale = readInt(head, at);
                    long d = v1 ? (readInt(head, at + 4) << 32) | readInt(head, at + 8) : readInt(head, at + 4);
                    return scale > 0 ? d * 1000 / scale : 0;
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return retrievedDuration(file);
    }

    /** Duration in ms as the platform's media retriever reads the file, 0 when it cannot. */
    static long retrievedDuration(File file) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(file.getPath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static long readInt(byte[] b, int at) {
        return ((b[at] & 0xFFL) << 24) | ((b[at + 1] & 0xFFL) << 16) | ((b[at + 2] & 0xFFL) << 8) | (b[at + 3] & 0xFFL);
    }

    @Override
    public void start() {
        if (startedAt < 0) {
            if (position >= duration) {
                position = 0;
            }
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(complete, duration - position);
        }
    }

    @Override
    public void pause() {
        if (startedAt >= 0) {
            position = getCurrentPosition();
            startedAt = -1;
            handler.removeCallbacks(complete);
        }
    }

    @Override
    public void stop() {
        pause();
        position = 0;
    }

    @Override
    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void seekTo(long msec) {
        boolean playing = isPlaying();
        pause();
        position = Math.max(0, Math.min(msec, duration));
        if (playing) {
            start();
        }
    }

    @Override
    public long getCurrentPosition() {
        if (startedAt < 0) {
            return position;
        }
        return Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isPlaying() {
        return startedAt >= 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }
}
