/*
 * Back button handler for the smart home list screen: it plays the click sound and then finishes
 * the activity.
 */
package app.listener;

import android.view.View;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ListSmartHomeActivity;

import app.audio.SoundPlayer;

public class ListSmartHomeFinishListener implements View.OnClickListener {

	public final ListSmartHomeActivity activity;
	
	public ListSmartHomeFinishListener(ListSmartHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SoundPlayer.play(R.raw.click);
		activity.finish();
	}

}
