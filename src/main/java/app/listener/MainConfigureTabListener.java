/*
 * Switches the main screen's content to a ConfigureFragment when its tab is tapped. It keeps
 * MainActivity.currentFragment and the tab highlights in step with what is shown.
 */
package app.listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.MainActivity;

import app.audio.SoundPlayer;
import app.fragment2.ConfigureFragment;

public class MainConfigureTabListener implements View.OnClickListener {

	public final MainActivity activity;

	public MainConfigureTabListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		// Returns early when ConfigureFragment is already showing, so nothing is rebuilt.
		if (activity.currentFragment instanceof ConfigureFragment) {
			return;
		}

		// The click sound plays only for a tap that actually changes the tab.
		SoundPlayer.play(R.raw.click);

		// Unmarks all tabs before this one is highlighted.
		MainActivity.resetButtonBackgrounds(activity);

		activity.configureButton.setBackgroundResource(R.drawable.menu_selected_back);
		ConfigureFragment configureFragment = new ConfigureFragment();
		FragmentManager manager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// Puts a new ConfigureFragment into fl_content and remembers it, so the guard above works
		// next time.
		transaction.replace(R.id.fl_content, configureFragment);
		transaction.commit();
		// commit() runs the swap later on the main thread, but currentFragment is set right away,
		// so a second quick tap is already ignored.
		activity.currentFragment = configureFragment;

	}

}
