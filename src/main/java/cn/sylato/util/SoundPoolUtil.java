/*
 * Plays one spoken prompt at a time through a single SoundPool limited to one stream. play stops
 * the current prompt, finds the resource by name and starts loading it. The load-complete listener
 * starts it only if it is still the prompt asked for last. stop clears that pending id, so a
 * prompt still loading never starts.
 */
package cn.sylato.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;

/**
 * Plays the spoken prompts of the add-device steps, one at a time. Prompt n is the raw resource
 * "add_voice_n"; a prompt the app does not ship is skipped.
 */
public class SoundPoolUtil {
    private static final String TAG = "SoundPoolUtil";
    private static SoundPoolUtil instance;

    /**
     * Built on the first play that finds a prompt, then kept for later ones.
     */
    private SoundPool soundPool;
    /**
     * Stream of the prompt now sounding; 0 when none. stop uses it.
     */
    private int streamId;
    /**
     * Sample id whose load should start playback; set to 0 by stop.
     */
    private int pendingSound;

    public static synchronized SoundPoolUtil getInstance() {
        if (instance == null) {
            instance = new SoundPoolUtil();
        }
        return instance;
    }

    public void play(Context context, int index) {
        stop();
        // getIdentifier returns 0 when no raw resource has that name; index 3 looks up
        // add_voice_3.
        int resId = context.getResources().getIdentifier("add_voice_" + index, "raw", context.getPackageName());
        if (resId == 0) {
            Log.d(TAG, "play: no prompt " + index);
            return;
        }
        if (soundPool == null) {
            // One stream, so only one prompt sounds at a time.
            soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()).build();
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    // Only the prompt asked for last starts; an older one that loads late stays quiet.
                    if (status == 0 && sampleId == pendingSound) {
                        // Stored for stop. play returns 0 on failure, which stop treats as nothing
                        // playing.
                        streamId = pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                    }
                }
            });
        }
        pendingSound = soundPool.load(context, resId, 1);
    }

    public void stop() {
        pendingSound = 0;
        if (soundPool != null && streamId != 0) {
            soundPool.stop(streamId);
            streamId = 0;
        }
    }
}
