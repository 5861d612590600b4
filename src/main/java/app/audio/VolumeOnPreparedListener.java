/*
 * Once a sound is prepared, cancels any earlier volume task still pending and starts a new
 * VolumeTask that applies the stored volume and starts playback.
 */
package app.audio;

import android.media.MediaPlayer;

public final class VolumeOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int volume;
    public VolumeOnPreparedListener(int volume) {
        this.volume = volume;
    }
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (SoundPlayer.volumeTask != null) {
            SoundPlayer.volumeTask.cancel(true);
        }
        SoundPlayer.volumeTask = new SoundPlayer.VolumeTask(mediaPlayer, volume);
        SoundPlayer.volumeTask.execute();
    }
}
