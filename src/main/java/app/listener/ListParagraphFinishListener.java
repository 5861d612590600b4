/*
 * Back button handler for the paragraph list screen: it plays the click sound and then finishes
 * the activity.
 */
package app.listener;

import android.view.View;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ListParagraphActivity;

import app.audio.SoundPlayer;

public class ListParagraphFinishListener implements View.OnClickListener {

	public final ListParagraphActivity activity;
	
	public ListParagraphFinishListener(ListParagraphActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SoundPlayer.play(R.raw.click);
		activity.finish();
	}

}
