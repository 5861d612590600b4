/*
 * Back button handler for the configure screen: it plays the click sound and then finishes the
 * activity.
 */
package app.listener;

import android.view.View;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ConfigureActivity;

import app.audio.SoundPlayer;

public class ConfigureFinishListener implements View.OnClickListener {

	public final ConfigureActivity activity;
	
	public ConfigureFinishListener(ConfigureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		SoundPlayer.play(R.raw.click);
		activity.finish();

	}

}
