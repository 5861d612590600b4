/*
 * Shows a new TodayFragment in the main screen's content area when the Today tab is tapped. It
 * records the fragment in MainActivity.currentFragment and marks the tab as selected.
 */
package app.listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.MainActivity;

import app.audio.SoundPlayer;
import app.fragment2.TodayFragment;

public class MainTodayTabListener implements View.OnClickListener {

	public final MainActivity activity;

	public MainTodayTabListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		// Ignores taps while TodayFragment is already current, so no sound and no transaction
		// happen.
		if (activity.currentFragment instanceof TodayFragment) {
			return;
		}

		SoundPlayer.play(R.raw.click);

		// All tab highlights are reset first so that only this tab stays marked.
		MainActivity.resetButtonBackgrounds(activity);

		// This is set after resetButtonBackgrounds; otherwise the reset would clear this tab's
		// highlight again.
		activity.todayButton.setBackgroundResource(R.drawable.menu_selected_back);
		TodayFragment todayFragment = new TodayFragment();
		FragmentManager manager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// Swaps the content frame to a new TodayFragment and stores it as current for the guard
		// above.
		transaction.replace(R.id.fl_content, todayFragment);
		transaction.commit();
		// The transaction is committed asynchronously, yet the field is updated at once, so a
		// repeated tap before the swap runs still hits the guard.
		activity.currentFragment = todayFragment;

	}

}
