/*
 * Owns at most one ijkplayer instance, created by each setVideoPath and prepared asynchronously.
 * currentState tracks what the player is doing, while targetState records what the caller last
 * asked for. Calls made before preparation finishes are remembered, the play request in
 * targetState and the seek in seekWhenPrepared, and the prepared listener applies them. Completion
 * and error move both states and are then passed on to the listeners the caller set.
 */
package com.cysatec.ijkPlayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one clip (a recording on the phone or a cloud address) through ijkplayer. start() before
 * the clip is prepared starts it once it is; currentState follows the player.
 */
public class IjkVideoView extends View {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Written by the player's listeners and by the control methods.
     */
    public int currentState = STATE_IDLE;
    /**
     * The state the caller wants. A start() during preparation sets it to playing, so onPrepared
     * starts the clip.
     */
    private int targetState = STATE_IDLE;
    /**
     * The position in ms to jump to once prepared. 0 means no pending seek, so a request to seek
     * to the very start is not kept.
     */
    private int seekWhenPrepared;
    private IMediaPlayer mediaPlayer;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        // The old player is released but targetState is kept, so a start() already requested also
        // applies to the new clip.
        release(false);
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                currentState = STATE_PREPARED;
                // The seek runs before start so playback begins at the saved position;
                // seekTo(3000) while preparing plays from 3 s.
                if (seekWhenPrepared != 0) {
                    mp.seekTo(seekWhenPrepared);
                    seekWhenPrepared = 0;
                }
                if (targetState == STATE_PLAYING) {
                    start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                currentState = STATE_PLAYBACK_COMPLETED;
                targetState = STATE_PLAYBACK_COMPLETED;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                // The error counts as handled only if the caller's listener says so. With no
                // listener, false goes back to the player.
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepareAsync();
        currentState = STATE_PREPARING;
        // Redraws so the fill turns dark grey now that a player exists.
        invalidate();
    }

    /**
     * Preparing counts as not ready, so start, pause and seek only record the request then.
     * Paused, playing and completed all let calls through.
     */
    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        // Recorded even when the call could not act, so preparation finishing later still starts
        // playback.
        targetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            // A seek made while ready cancels any seek still pending from preparation.
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public int getCurrentPosition() {
        // Gives 0 when not ready. getDuration gives -1 instead, so callers can tell an unknown
        // length from zero.
        return isInPlaybackState() ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? (int) mediaPlayer.getDuration() : -1;
    }

    public void stopPlayback() {
        // Unlike release(false), this resets targetState too, so a pending start is dropped.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    /** Ends the clip and clears the picture. */
    public void closeVideo() {
        stopPlayback();
        invalidate();
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Black, dark grey while a clip is open (the player renders no picture here). */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mediaPlayer == null ? Color.BLACK : Color.DKGRAY);
    }
}
