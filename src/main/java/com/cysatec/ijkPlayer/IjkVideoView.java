package com.cysatec.ijkPlayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The app's clip view (recorded and downloaded MP4s, cloud clips): plays a file or an address with
 * Android's media player and reports the end and errors through ijkplayer's listener types, with
 * no IMediaPlayer (null) as the engine behind them is Android's.
 * currentState follows the ijkplayer sample view's numbers, 5 being "played to the end".
 */
public class IjkVideoView extends VideoView {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public int currentState = STATE_IDLE;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (currentState == STATE_PREPARING) {
                    currentState = STATE_PREPARED;
                }
            }
        });
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                currentState = STATE_PLAYBACK_COMPLETED;
                if (completionListener != null) {
                    completionListener.onCompletion(null);
                }
            }
        });
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                currentState = STATE_ERROR;
                if (errorListener != null) {
                    errorListener.onError(null, what, extra);
                }
                // handled here: no system error dialog, no completion call after it
                return true;
            }
        });
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setVideoPath(String path) {
        currentState = STATE_PREPARING;
        super.setVideoPath(path);
    }

    @Override
    public void start() {
        super.start();
        currentState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        super.pause();
        if (currentState == STATE_PLAYING) {
            currentState = STATE_PAUSED;
        }
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        currentState = STATE_IDLE;
    }

    /** Stops the clip, going back to the live picture. */
    public void closeVideo() {
        stopPlayback();
    }

    /** Lets go of the player; clearTargetState is kept for the ijkplayer form of the call. */
    public void release(boolean clearTargetState) {
        stopPlayback();
    }
}
