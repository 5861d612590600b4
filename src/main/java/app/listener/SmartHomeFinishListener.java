/*
 * Back button handler for the smart home screen: it plays the click sound and then finishes the
 * activity.
 */
package app.listener;

import android.view.View;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.SmartHomeActivity;

import app.audio.SoundPlayer;

public class SmartHomeFinishListener implements View.OnClickListener {

	public final SmartHomeActivity activity;
	
	public SmartHomeFinishListener(SmartHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SoundPlayer.play(R.raw.click);
		activity.finish();
	}

}
