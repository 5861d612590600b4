/*
 * Clear button handler for the paragraph search: it hides the keyboard, drops focus, empties the
 * search field and hides the clear button again.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ListParagraphActivity;

import app.audio.SoundPlayer;

public class SearchClearListener implements View.OnClickListener {

	public final ListParagraphActivity activity;
	
	public SearchClearListener(ListParagraphActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SoundPlayer.play(R.raw.click);
		// Hiding the keyboard can fail, for example when no view has focus; the error is ignored
		// so clearing still goes ahead.
		try {
			InputMethodManager inputManager = (InputMethodManager)
					activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
					0);
		} catch (Exception e) {
		}
		activity.searchEditText.clearFocus();
		activity.searchEditText.setText("");
		// The button hides once the field is empty, matching ParagraphSearchWatcher, which only
		// shows it for non-blank text.
		activity.clearButton.setVisibility(View.GONE);
	}

}
