// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player, not served by any registry
// here): the listener types the app's IjkVideoView reports a clip's end and errors through.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
