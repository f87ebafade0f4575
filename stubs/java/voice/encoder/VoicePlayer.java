// Stand-in for VoicePlayer of the vendor sound-wave setup library (package voice.encoder, not
// served by any registry here). It plays the symbols that DataEncoder makes as sine tones through
// Android's AudioTrack, on its own thread, until stop() is called.
package voice.encoder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

public class VoicePlayer {

    private static final int SAMPLE_RATE = 44100;
    private static final int TONE_MS = 50;

    private final Object lock = new Object();
    private int[] freqs;
    /** The run now playing; a run ends once it is no longer this one. */
    private volatile Object current;

    /** The tone table: symbol i is played at freqs[i] Hz. */
    public void setFreqs(int[] freqs) {
        this.freqs = freqs;
    }

    /**
     * Plays the symbols playCount times, with muteInterval ms of silence after each round. It
     * returns at once; an earlier play is stopped first.
     */
    public void play(final String symbols, final int playCount, final int muteInterval) {
        stop();
        if (freqs == null || symbols == null) {
            return;
        }
        final short[] pcm = toPcm(symbols);
        final Object run = new Object();
        current = run;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AudioTrack track = null;
                try {
                    int min = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                            AudioFormat.ENCODING_PCM_16BIT);
                    track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 4096), AudioTrack.MODE_STREAM);
                    track.play();
                    for (int i = 0; i < playCount && current == run; i++) {
                        track.write(pcm, 0, pcm.length);
                        synchronized (lock) {
                            if (current == run) {
                                lock.wait(muteInterval);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("VoicePlayer", "play", e);
                } finally {
                    if (track != null) {
                        track.release();
                    }
                }
            }
        }, "VoicePlayer");
        thread.start();
    }

    public void stop() {
        synchronized (lock) {
            current = null;
            lock.notifyAll();
        }
    }

    private short[] toPcm(String symbols) {
        int perTone = SAMPLE_RATE * TONE_MS / 1000;
        short[] pcm = new short[perTone * symbols.length()];
        for (int s = 0; s < symbols.length(); s++) {
            int index = Character.digit(symbols.charAt(s), 36);
            if (index < 0 || index >= freqs.length) {
                continue;
            }
            double step = 2 * Math.PI * freqs[index] / SAMPLE_RATE;
            for (int i = 0; i < perTone; i++) {
                // A short fade at both ends keeps the tone edges from clicking.
                double fade = Math.min(1.0, Math.min(i, perTone - i) / (perTone * 0.1));
                pcm[s * perTone + i] = (short) (Math.sin(step * i) * fade * Short.MAX_VALUE * 0.8);
            }
        }
        return pcm;
    }
}
