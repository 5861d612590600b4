/*
 * Turns taps on settings rows into actions chosen by adapter position. It also provides static
 * helpers that build the store address and open web pages, which other listeners reuse. Every tap
 * first plays the click sound; positions without a case, beyond 5, then do nothing else.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ConfigureActivity;
import net.obtetro.setupalexa.activity.SettingsActivity;

import app.adapter.ConfigureAdapter.ConfigureHolder;
import app.adapter.ConfigureAdapter.ConfigureHolder.ConfigureClickListener;
import app.audio.SoundPlayer;
import app.core.AppResources;
import billing.BillingManager;

import c.a.a.a.d_2;

/**
 * Handles taps on the settings menu, in the order of MyApp.menuCategories.
 */
public class SettingsItemListener implements ConfigureClickListener {

	public final SettingsActivity activity;

	public SettingsItemListener(SettingsActivity activity) {
		this.activity = activity;
	}

	public static String storeAddress(Activity activity) {
		// The package name is appended to the store_url string, giving store_url +
		// "net.obtetro.setupalexa" for this app.
		return AppResources.getString(R.string.store_url) + activity.getPackageName();
	}

	public static void openPage(Activity activity, String address) {
		// Hands the address to whatever app handles ACTION_VIEW for that URI.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
	}

	public static void openStorePage(Activity activity) {
		openPage(activity, storeAddress(activity));
	}

	@Override
	public void onItemClick(ConfigureHolder holder) {
		SoundPlayer.play(R.raw.click);
		switch (holder.getAdapterPosition()) {
			case 0:
				Intent configure = new Intent(activity, ConfigureActivity.class);
				// extra_configure selects the setup guide by index; 0 is the first guide.
				configure.putExtra("extra_configure", 0);
				activity.startActivity(configure);
				break;
			case 1:
				BillingManager billingManager = BillingManager.getInstance();
				d_2 params = new d_2();
				// The buy flow is given the SkuDetails stored in skuDetailsMap under the first
				// removeAdsSkus entry.
				params.f.add(billingManager.skuDetailsMap.get(BillingManager.removeAdsSkus.get(0)));
				billingManager.launchBillingFlow(activity, params);
				break;
			case 2:
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, storeAddress(activity));
				// The chooser lets the user pick an app to share the store address with; its title
				// is empty.
				activity.startActivity(Intent.createChooser(share, ""));
				break;
			case 3:
				openStorePage(activity);
				break;
			case 4:
				openPage(activity, AppResources.getString(R.string.privacy_policy_url));
				break;
			case 5:
				openPage(activity, AppResources.getString(R.string.term_of_service_url));
				break;
		}
	}
}
