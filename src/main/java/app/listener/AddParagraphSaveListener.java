/*
 * Save button handler for the add-paragraph screen. After the click sound it asks MyApp for an
 * interstitial ad, which may be null. With an ad, saving waits for the ad's dismissed or failed
 * callback; without one, AddParagraphActivity.saveParagraph runs at once.
 */
package app.listener;

import android.view.View;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.AddParagraphActivity;
import net.obtetro.setupalexa.global.MyApp;

import app.audio.SoundPlayer;

public class AddParagraphSaveListener implements View.OnClickListener {

	public final AddParagraphActivity activity;
	
	public AddParagraphSaveListener(AddParagraphActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		SoundPlayer.play(R.raw.click);

		final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = MyApp.getInstance().getInterstitialAdRandomly();

		if (interstitialAd != null) {

			// Dismissed and failed both reload the next ad and then save, so the save happens
			// whichever way the ad ends. Shown does nothing.
			interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {

				@Override
				public void onAdDismissedFullScreenContent() {
					MyApp.getInstance().loadInterstitialAd();
					AddParagraphActivity.saveParagraph(activity);
				}

				@Override
				public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
					MyApp.getInstance().loadInterstitialAd();
					AddParagraphActivity.saveParagraph(activity);
				}

				@Override
				public void onAdShowedFullScreenContent() {

				}

			});

			// The callback is set before show so that the dismissed or failed event reaches the
			// save.
			interstitialAd.show(activity);

		} else {
			// No ad this time, so the save is not delayed.
			AddParagraphActivity.saveParagraph(activity);
		}

	}

}
