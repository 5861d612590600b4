package app.audio;

import android.media.MediaPlayer;
import android.os.AsyncTask;

import app.core.App;

/**
 * Utility class which concentrates the logics of playing a sound. So it's easy to use anywhere
 * without worrying about details.
 */

public class SoundPlayer {

    /**
     * A single shared player: play replaces it, so at most one sound plays at a time.
     */
    public static MediaPlayer player;
    public static VolumeTask volumeTask;

    /**
     * Cleans up the player and other services.
     */
    public static void release() {

        if (player != null) {

            // Stop and reset happen only while it is playing; release runs in either case.
            if (player.isPlaying()) {
                player.stop();
                player.reset();
            }

            player.release();
            // Null marks the player as gone, so later release calls do nothing.
            player = null;
        }

    }

    /**
     * Plays a sound.
     *
     * @param resId
     *         The raw id of the sound in resources folder.
     */
    public static void play(int resId) {

        try {
            release();  //first release before creating new. Make sure to release others sounds and
            //start this one only.

            //create media player instance.
            player = MediaPlayer.create(App.getInstance(), resId);

            // create returns null when the resource cannot be loaded, and then nothing plays.
            if (player != null) {

                // This method never calls start; playback begins in the volume task these
                // listeners lead to.
                player.setOnPreparedListener(new VolumeOnPreparedListener(50));
                player.setOnCompletionListener(new StopOnCompletionListener());
                player.setOnErrorListener(new StopOnErrorListener());

            }

        } catch (Exception e) {
            // Failures are only logged, and the caller never hears about them.
            e.printStackTrace();
        }

    }

    /**
     * Sets the same volume on both channels, then starts the player.
     */
    public static class VolumeTask extends AsyncTask<Void, Void, Void> {

        public MediaPlayer player;
        public int volume;

        public VolumeTask(MediaPlayer player, int volume) {
            this.player = player;
            this.volume = volume;
        }

        @Override
        public Void doInBackground(Void... voids) {

            try {
                player.setVolume(volume, volume);
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;

        }

    }

}
