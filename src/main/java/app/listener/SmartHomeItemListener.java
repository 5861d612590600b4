/*
 * Item click handler for the smart home list. After the click sound it asks MyApp for an
 * interstitial ad, which may be null. With an ad, ListSmartHomeActivity.openSmartHome runs from
 * the dismissed or failed callback; without one, it runs immediately for the tapped position.
 */
package app.listener;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ListSmartHomeActivity;
import net.obtetro.setupalexa.global.MyApp;

import app.adapter.ConfigureAdapter.ConfigureHolder;
import app.adapter.ConfigureAdapter.ConfigureHolder.ConfigureClickListener;
import app.audio.SoundPlayer;

public class SmartHomeItemListener implements ConfigureClickListener {

	public final ListSmartHomeActivity activity;

	public SmartHomeItemListener(ListSmartHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ConfigureHolder holder) {

		// The adapter position is taken at tap time and held final, so the deferred ad callbacks
		// open the item that was tapped.
		final int position = holder.getAdapterPosition();

		SoundPlayer.play(R.raw.click);

		final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = MyApp.getInstance().getInterstitialAdRandomly();

		if (interstitialAd != null) {

			// Dismissed and failed both reload the next ad and then open the item, so it opens whether the ad
			// ends or fails.
			interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {

				@Override
				public void onAdDismissedFullScreenContent() {
					MyApp.getInstance().loadInterstitialAd();
					ListSmartHomeActivity.openSmartHome(activity, position);
				}

				@Override
				public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
					MyApp.getInstance().loadInterstitialAd();
					ListSmartHomeActivity.openSmartHome(activity, position);
				}

				@Override
				public void onAdShowedFullScreenContent() {

				}

			});

			// Showing the ad comes after the callback is set, so its end reliably opens the item.
			interstitialAd.show(activity);

		} else {
			ListSmartHomeActivity.openSmartHome(activity, position);
		}

	}

}
