package app.fragment2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.data.model.Category;

import net.obtetro.setupalexa.global.MyApp;

/**
 * Opens the category after the interstitial step ends, dismissed or failed to show.
 */
public class CategoryAdCallback extends FullScreenContentCallback {
    public final Category category;
    public final CategoryFragment.CategoryFragmentListener listener;

    public CategoryAdCallback(CategoryFragment.CategoryFragmentListener listener, Category category) {
        this.listener = listener;
        this.category = category;
    }

    /**
     * Dismissed and failed alike reload first, then open, so the category opens either way.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        MyApp.getInstance().loadInterstitialAd();
        CategoryFragment.openCategory(this.listener.fragment, this.category);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        MyApp.getInstance().loadInterstitialAd();
        CategoryFragment.openCategory(this.listener.fragment, this.category);
    }

    /**
     * Shown opens nothing.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
