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

		// Null means no ad this time, so the paragraph is saved straight away.
		final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = MyApp.getInstance2().getInterstitialAdRandomly();

		if (interstitialAd != null) {

			// Callbacks a and b both reload the next ad and then save, so the save happens
			// whichever way the ad ends. Callback c does nothing.
			interstitialAd.b(new c.b.b.b.a.j() {

				@Override
				public void a() {
					MyApp.getInstance2().loadInterstitialAd();
					AddParagraphActivity.saveParagraph(activity);
				}

				@Override
				public void b(c.b.b.b.a.a_2 error) {
					MyApp.getInstance2().loadInterstitialAd();
					AddParagraphActivity.saveParagraph(activity);
				}

				@Override
				public void c() {

				}

			});

			interstitialAd.d(activity);

		} else {
			AddParagraphActivity.saveParagraph(activity);
		}

	}

}
