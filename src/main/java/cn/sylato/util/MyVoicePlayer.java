/*
 * Lazily creates one VoicePlayer and hands that same object to every caller. The method is
 * synchronized so two threads cannot create two players.
 */
package cn.sylato.util;

import voice.encoder.VoicePlayer;

/**
 * The one sound-wave player the add-device screens share, so a new screen stops the old tone.
 */
public class MyVoicePlayer {
    private static VoicePlayer player;

    public static synchronized VoicePlayer getInstance() {
        if (player == null) {
            player = new VoicePlayer();
        }
        return player;
    }
}
