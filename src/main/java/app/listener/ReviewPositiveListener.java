/*
 * Handles the positive button of the review prompt: it plays a click, records that the user
 * reviewed, opens the app's store page and closes the dialog.
 */
package app.listener;

import android.content.DialogInterface;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ListParagraphActivity;
import net.obtetro.setupalexa.global.MyApp;

import app.audio.SoundPlayer;

public class ReviewPositiveListener implements DialogInterface.OnClickListener {

	public final ListParagraphActivity activity;

	public ReviewPositiveListener(ListParagraphActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SoundPlayer.play(R.raw.click);
		// Once stored, onStart of the list screen asks for a review no more.
		MyApp.getInstance().preferences.edit().putBoolean("pref_reviewed", true).commit();
		// commit() above has already written the flag synchronously before the store page is
		// started.
		SettingsItemListener.openStorePage(activity);
		dialog.dismiss();
	}
}
