/*
 * Releases SoundPlayer's shared player for two error codes and ignores the rest; returning false
 * lets Android go on to call the player's completion listener.
 */
package app.audio;

import android.media.MediaPlayer;

public final class StopOnErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            case -19:
                SoundPlayer.release();
                break;
            default:
                break;
        }
        return false;
    }
}
