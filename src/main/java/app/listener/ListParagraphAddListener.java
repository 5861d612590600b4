/*
 * Add button handler on the paragraph list. After the click sound it asks MyApp for an
 * interstitial ad, which may be null. With an ad, the add screen opens only from the ad's
 * dismissed or failed callback; otherwise ListParagraphActivity.openAddParagraph runs immediately.
 */
package app.listener;

import android.view.View;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ListParagraphActivity;
import net.obtetro.setupalexa.global.MyApp;

import app.audio.SoundPlayer;

public class ListParagraphAddListener implements View.OnClickListener {

	public final ListParagraphActivity activity;
	
	public ListParagraphAddListener(ListParagraphActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		SoundPlayer.play(R.raw.click);

		final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = MyApp.getInstance().getInterstitialAdRandomly();

		if (interstitialAd != null) {

			// Dismissed and failed both reload the next ad and then open the add screen, so it opens however
			// the ad ends; shown does nothing.
			interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {

				@Override
				public void onAdDismissedFullScreenContent() {
					MyApp.getInstance().loadInterstitialAd();
					ListParagraphActivity.openAddParagraph(activity);
				}

				@Override
				public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
					MyApp.getInstance().loadInterstitialAd();
					ListParagraphActivity.openAddParagraph(activity);
				}

				@Override
				public void onAdShowedFullScreenContent() {

				}

			});

			// The callback must be in place before show, or the add screen would never open after
			// the ad.
			interstitialAd.show(activity);

		} else {
			// No ad returned, so the add screen opens straight away.
			ListParagraphActivity.openAddParagraph(activity);
		}

	}

}
