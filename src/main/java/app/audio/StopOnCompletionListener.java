/*
 * Releases SoundPlayer's shared player once the current sound finishes, so no finished player is
 * kept alive.
 */
package app.audio;

import android.media.MediaPlayer;

public final class StopOnCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        SoundPlayer.release();
    }
}
