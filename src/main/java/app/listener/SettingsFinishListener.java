/*
 * Back button handler for the settings screen: it plays the click sound and then finishes the
 * activity.
 */
package app.listener;

import android.view.View;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.SettingsActivity;

import app.audio.SoundPlayer;

public class SettingsFinishListener implements View.OnClickListener {

	public final SettingsActivity activity;
	
	public SettingsFinishListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SoundPlayer.play(R.raw.click);
		activity.finish();
	}

}
