/*
 * Home tab handler on the main screen that swaps a new CategoryFragment into the fl_content
 * container and marks the category button as selected.
 */
package app.listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.MainActivity;

import app.audio.SoundPlayer;
import app.fragment2.CategoryFragment;

public class MainHomeTabListener implements View.OnClickListener {

	public final MainActivity activity;

	public MainHomeTabListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		// Already on the category tab, so it returns early: no sound, no new fragment.
		if (activity.currentFragment instanceof CategoryFragment) {
			return;
		}

		SoundPlayer.play(R.raw.click);

		// All button backgrounds are reset first, so only the category button shows as selected
		// afterwards.
		MainActivity.resetButtonBackgrounds(activity);

		activity.categoryButton.setBackgroundResource(R.drawable.menu_selected_back);
		CategoryFragment categoryFragment = new CategoryFragment();
		FragmentManager manager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(R.id.fl_content, categoryFragment);
		transaction.commit();
		// Recording the new fragment is what makes the next tap take the early return.
		activity.currentFragment = categoryFragment;

	}

}
