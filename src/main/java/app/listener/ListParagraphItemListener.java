/*
 * Handles the four actions on a paragraph row. Go shares the text, possibly after an interstitial
 * ad. Save toggles the starred flag in the row and in the database. Delete asks for confirmation,
 * then removes the row from the table and the adapter. Tapping the row speaks the text through the
 * activity's TextToSpeech.
 */
package app.listener;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.speech.tts.TextToSpeech;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ListParagraphActivity;
import net.obtetro.setupalexa.global.MyApp;

import app.adapter.ParagraphAdapter.ParagraphHolder;
import app.adapter.ParagraphAdapter.ParagraphHolder.ParagraphClickListener;
import app.audio.SoundPlayer;
import app.core.AppResources;
import app.data.DatabaseHelper;
import app.data.model.Paragraph;

public class ListParagraphItemListener implements ParagraphClickListener {

	public final ListParagraphActivity activity;

	public ListParagraphItemListener(ListParagraphActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGoClick(final ParagraphHolder holder) {

		// The text is captured now, so the deferred ad callbacks share the paragraph that was
		// tapped.
		final String text = holder.paragraph.text;

		// The click sound plays before the ad lookup, so it is heard whether or not an ad follows.
		SoundPlayer.play(R.raw.click);

		// Null means no ad this time, so the paragraph is shared directly.
		final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = MyApp.getInstance().getInterstitialAdRandomly();

		if (interstitialAd != null) {

			// Dismissed and failed both reload an ad and then share the paragraph, so it is shared whether the ad
			// finishes or fails.
			interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {

				@Override
				public void onAdDismissedFullScreenContent() {
					MyApp.getInstance().loadInterstitialAd();
					ListParagraphActivity.shareParagraph(activity, text);
				}

				@Override
				public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
					MyApp.getInstance().loadInterstitialAd();
					ListParagraphActivity.shareParagraph(activity, text);
				}

				@Override
				public void onAdShowedFullScreenContent() {

				}

			});

			// The callback is registered before show, so sharing happens only after the ad ends or
			// fails.
			interstitialAd.show(activity);

		} else {
			ListParagraphActivity.shareParagraph(activity, text);
		}

	}

	@Override
	public void onSaveClick(ParagraphHolder holder) {
		SoundPlayer.play(R.raw.click);
		// Flips a 0/1 flag: 1 becomes 0 and 0 becomes 1. A value other than 0 or 1 would not
		// toggle cleanly.
		holder.paragraph.saved = 1 - holder.paragraph.saved;
		holder.updateStar(holder.paragraph.saved);
		// A new helper is created on each tap; setSaved writes the toggled value for this
		// paragraph id.
		DatabaseHelper helper = new DatabaseHelper(activity.getApplicationContext());
		helper.setSaved(holder.paragraph.id, holder.paragraph.saved);
	}

	@Override
	public void onDeleteClick(final ParagraphHolder holder) {

		final Paragraph paragraph = holder.paragraph;
		// The position is read when delete is tapped and reused in the confirm callback, so the
		// removed list entry is the one that was tapped.
		final int position = holder.getAdapterPosition();
		SoundPlayer.play(R.raw.click);
		AlertDialog alertDialog = new AlertDialog.Builder(this.activity)
				.setTitle(AppResources.getString(R.string.dialog_delete_yoursaying_title)).setMessage(
						AppResources.getString(R.string.dialog_delete_yoursaying_message)).setIcon(
						R.drawable.delete).setPositiveButton(
						AppResources.getString(R.string.dialog_delete_yoursaying_ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								SQLiteOpenHelper helper = new DatabaseHelper(activity.getApplicationContext());
								SQLiteDatabase database = helper.getWritableDatabase();
								// Deletes by the paragraph's id, so the rest of the table is
								// untouched.
								database.delete("paragraphs", "id = ?", new String[]{String.valueOf(paragraph.id)});
								database.close();
								// The row is removed from the adapter's list only after the
								// database delete, and notifyDataSetChanged then redraws the list.
								activity.paragraphAdapter.paragraphs.remove(position);
								activity.paragraphAdapter.notifyDataSetChanged();
								dialog.dismiss();
							}
						}).setNegativeButton(
						AppResources.getString(R.string.dialog_delete_yoursaying_cancel),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
		alertDialog.show();

	}

	@Override
	public void onRowClick(ParagraphHolder holder) {
		SoundPlayer.play(R.raw.click);
		// Any failure from speak, for example textToSpeech not yet set, is swallowed and nothing
		// is spoken. QUEUE_FLUSH cuts off any speech already playing.
		try {
			activity.textToSpeech.speak(
					AppResources.getString(R.string.alas) + " " + holder.paragraph.text,
					TextToSpeech.QUEUE_FLUSH,
					null);
		} catch (Exception e) {
		}
	}

}
