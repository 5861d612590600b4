/*
 * Shows one paragraph a day from the paragraphs table and reads it aloud when a button is pressed.
 * The paragraph is picked by the number of whole days since the stored install time. onCreateView
 * inflates the layout, runs the query, fills todayText and creates the TextToSpeech engine, and
 * onDestroyView shuts that engine down. onActivityCreated loads a banner ad, while onPrepareUi
 * only resizes the ad container. The sound button can show an interstitial ad first, and speech
 * then waits until that ad is dismissed or fails to show.
 */
package app.fragment2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.core.AppResources;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Date;
import java.util.Locale;

import app.audio.SoundPlayer;
import app.fragment.BaseFragment;
import app.data.DatabaseHelper;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.global.MyApp;

public class TodayFragment extends BaseFragment {
	
	/**
	 * Built in onCreateView and shut down in onDestroyView; the static speakText reaches it
	 * through its fragment argument, and it stays null if construction throws.
	 */
	public TextToSpeech tts;
	public AppCompatTextView todayText;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// This runs after onCreateView, so getView() inside updateAd is non-null; only this call
		// loads a banner.
		super.onActivityCreated(savedInstanceState);
		updateAd(true);
	}

	@Override
	public void onPrepareUi() {
		updateAd(false);
	}
	
	/**
	 * If ads are not removed, LayAd wraps its content, and a fresh request is loaded into
	 * AdViewMain only when showAd is true. If ads are removed, LayAd collapses to height 0 and
	 * requestLayout applies the change. This needs the view to exist already, because getView() is
	 * used without a check.
	 */
	public final void updateAd(boolean showAd) {
		if (!MyApp.getInstance().adsRemoved) {
			getView().findViewById(R.id.LayAd).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			if (showAd) {
				AdView adView = getView().findViewById(R.id.AdViewMain);
				AdRequest adRequest = new AdRequest(new AdRequest.Builder());
				// A failure while setting the ad size is ignored, and the request is still loaded.
				try {
					adView.setAdSize(MyApp.getInstance().getAdSize(getActivity()));
				} catch (Exception ignore) {
				}
				adView.loadAd(adRequest);
			}
		} else {
			getView().findViewById(R.id.LayAd).getLayoutParams().height = 0;
			getView().findViewById(R.id.LayAd).requestLayout();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_today, container, false);
		DatabaseHelper myDbHelper = new DatabaseHelper(getActivity());
		int sequence = MyApp.getInstance().preferences.getInt("pref_max_today", 0);
		// Elapsed milliseconds are divided down to whole days, and the absolute value keeps the
		// count nonnegative. For example, 10 days and 5 hours gives 10, and with pref_max_today 7
		// the sequence is 10 % 7 = 3. If no install time was stored, the default of 0 counts days
		// from the epoch.
		long installTimeInMillis = new Date().getTime() - MyApp.getInstance().preferences.getLong("pref_day_install", 0);
		int sinceInstallDays = (int) (Math.abs(installTimeInMillis) / 1000 / 60 / 60 / 24);
		sequence = sinceInstallDays % sequence;
		todayText = view.findViewById(R.id.TvText);
		SQLiteDatabase db = myDbHelper.getReadableDatabase();
		// Only the first row whose today column equals sequence is used, and only its text reaches
		// the screen.
		Cursor wordsCursor = db.query("paragraphs", new String[]{"id", "text", "categoryId", "saved", "orders", "today"}, "today=?", new String[]{String.valueOf(sequence)}, null, null, null, null);
		if (wordsCursor != null) {
			wordsCursor.moveToFirst();
		}
		int idI = wordsCursor.getInt(wordsCursor.getColumnIndex("id"));
		String text = wordsCursor.getString(wordsCursor.getColumnIndex("text"));
		int categoryId = wordsCursor.getInt(wordsCursor.getColumnIndex("categoryId"));
		int saved = wordsCursor.getInt(wordsCursor.getColumnIndex("saved"));
		int order = wordsCursor.getInt(wordsCursor.getColumnIndex("orders"));
		int today = wordsCursor.getInt(wordsCursor.getColumnIndex("today"));
		wordsCursor.close();
		myDbHelper.close();
		todayText.setText(text);
		view.findViewById(R.id.IbSound).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundPlayer.play(R.raw.click);
				// Speech is deferred until the ad closes or fails to show, and in both cases MyApp
				// is asked to load another interstitial. With no ad available, the text is spoken
				// at once.
				com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = MyApp.getInstance().getInterstitialAdRandomly();
				if (interstitialAd != null) {
					interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							MyApp.getInstance().loadInterstitialAd();
							speakText(TodayFragment.this);
						}

						@Override
						public void onAdDismissedFullScreenContent() {
							MyApp.getInstance().loadInterstitialAd();
							speakText(TodayFragment.this);
						}

						@Override
						public void onAdShowedFullScreenContent() {}
					});
					interstitialAd.show(getActivity());
				} else {
					speakText(TodayFragment.this);
				}
			}
		});
		try {
			// The language is set from the language string resource, with an empty country, and
			// only when init reports SUCCESS.
			tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
				@Override
				public void onInit(int status) {
					if (status == TextToSpeech.SUCCESS) {
						tts.setLanguage(new Locale(AppResources.getString(R.string.language), ""));
					}
				}
			});
		} catch (Exception ignore) {
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		if (tts != null) {
			tts.shutdown();
		}
		super.onDestroyView();
	}

	/**
	 * Speaks the alas string, then a space, then the current todayText, and QUEUE_FLUSH drops
	 * anything still queued. Any exception is swallowed, including the one thrown when tts is
	 * null.
	 */
	public static void speakText(TodayFragment fragment) {
		try {
			fragment.tts.speak(AppResources.getString(R.string.alas) + " " + fragment.todayText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
		} catch (Exception ignore) {
		}
	}
}
