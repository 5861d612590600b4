/*
 * TextToSpeech init callback for the paragraph list. On success it sets the speech language from a
 * string resource; on failure it leaves the engine unchanged.
 */
package app.listener;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ListParagraphActivity;

import app.core.AppResources;

public class TtsInitListener implements TextToSpeech.OnInitListener {

	public final ListParagraphActivity activity;

	public TtsInitListener(ListParagraphActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// The language code comes from the language string resource, with an empty country, so
			// the locale follows the app's resources.
			activity.textToSpeech.setLanguage(new Locale(
					AppResources.getString(R.string.language),
					""));
		}
	}
}
