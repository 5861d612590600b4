package app.listener;

import android.view.View;

import b.l.b.a_2;
import b.l.b.c0;
import b.l.b.k0;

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

		// Tapping the tab already shown does nothing, not even the click sound.
		if (activity.currentFragment instanceof CategoryFragment) {
			return;
		}

		SoundPlayer.play(R.raw.click);

		// Clears every tab highlight before marking this one selected.
		MainActivity.clearTabSelection(activity);

		activity.homeTab.setBackgroundResource(R.drawable.menu_selected_back);
		CategoryFragment smartHomeFragment = new CategoryFragment();
		c0 manager = activity.o();
		k0 transaction = new a_2(manager);
		// Replaces the fragment in fl_content and records it, so the guard above sees it on the
		// next tap.
		transaction.e(R.id.fl_content, smartHomeFragment);
		transaction.c();
		activity.currentFragment = smartHomeFragment;

	}

}
