package app.fragment2;

import c.b.b.b.a.j;

import app.data.model.Category;

import net.obtetro.setupalexa.global.MyApp;

/**
 * Opens the category after the interstitial step ends, whether through a or through b.
 */
public class CategoryAdCallback extends j {
    public final Category category;
    public final CategoryFragment.CategoryFragmentListener listener;

    public CategoryAdCallback(CategoryFragment.CategoryFragmentListener listener, Category category) {
        this.listener = listener;
        this.category = category;
    }

    /**
     * a and b are identical: reload first, then open, so the category opens on either outcome.
     */
    @Override
    public void a() {
        MyApp.getInstance().loadInterstitialAd();
        CategoryFragment.openCategory(this.listener.fragment, this.category);
    }

    @Override
    public void b(c.b.b.b.a.a_2 adError) {
        MyApp.getInstance().loadInterstitialAd();
        CategoryFragment.openCategory(this.listener.fragment, this.category);
    }

    /**
     * c opens nothing.
     */
    @Override
    public void c() {
    }
}
