package app.listener;

import android.view.View;

import b.l.b.a_2;
import b.l.b.c0;
import b.l.b.k0;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.MainActivity;

import app.audio.SoundPlayer;
import app.fragment2.ConfigureFragment;

public class MainSettingsTabListener implements View.OnClickListener {

	public final MainActivity activity;

	public MainSettingsTabListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		// Returns early when ConfigureFragment is already showing, so nothing is rebuilt.
		if (activity.currentFragment instanceof ConfigureFragment) {
			return;
		}

		SoundPlayer.play(R.raw.click);

		// Unmarks all tabs before this one is highlighted.
		MainActivity.clearTabSelection(activity);

		activity.settingsTab.setBackgroundResource(R.drawable.menu_selected_back);
		ConfigureFragment smartHomeFragment = new ConfigureFragment();
		c0 manager = activity.o();
		k0 transaction = new a_2(manager);
		// Puts a new ConfigureFragment into fl_content and remembers it, so the guard above works
		// next time.
		transaction.e(R.id.fl_content, smartHomeFragment);
		transaction.c();
		activity.currentFragment = smartHomeFragment;

	}

}
