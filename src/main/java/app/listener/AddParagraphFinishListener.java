/*
 * Back button handler for the add-paragraph screen: it plays the click sound and then finishes the
 * activity, closing the screen without saving.
 */
package app.listener;

import android.view.View;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.AddParagraphActivity;

import app.audio.SoundPlayer;

public class AddParagraphFinishListener implements View.OnClickListener {

	public final AddParagraphActivity activity;
	
	public AddParagraphFinishListener(AddParagraphActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SoundPlayer.play(R.raw.click);
		activity.finish();
	}

}
