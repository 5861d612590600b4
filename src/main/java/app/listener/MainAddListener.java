package app.listener;

import android.view.View;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.MainActivity;
import net.obtetro.setupalexa.global.MyApp;

import app.audio.SoundPlayer;

public class MainAddListener implements View.OnClickListener {

	public final MainActivity activity;
	
	public MainAddListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		SoundPlayer.play(R.raw.click);

		// Null means no ad this time, so the settings screen opens directly.
		final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = MyApp.getInstance().getInterstitialAdRandomly();

		if (interstitialAd != null) {

			// Dismissed and failed both reload the next ad and open the settings screen; shown is
			// intentionally empty.
			interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {

				@Override
				public void onAdDismissedFullScreenContent() {
					MyApp.getInstance().loadInterstitialAd();
					MainActivity.openSettings(activity);
				}

				@Override
				public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
					MyApp.getInstance().loadInterstitialAd();
					MainActivity.openSettings(activity);
				}

				@Override
				public void onAdShowedFullScreenContent() {

				}

			});

			interstitialAd.show(activity);

		} else {
			MainActivity.openSettings(activity);
		}

	}

}
