package app.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.b.b.a.e_2;
import c.b.b.b.a.i;
import c.b.b.b.a.j;

import com.google.android.gms.ads.AdView;

import app.adapter.ConfigureAdapter;
import app.audio.SoundPlayer;
import app.fragment.BaseFragment;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ConfigureActivity;
import net.obtetro.setupalexa.activity.ListSmartHomeActivity;
import net.obtetro.setupalexa.global.MyApp;

/**
 * Single-column list of setup entries; a tap may go through an interstitial step before the
 * matching screen opens.
 */
public class ConfigureFragment extends BaseFragment {
    public static void openConfigure(ConfigureFragment fragment, int position) {
        // Position 1 opens ListSmartHomeActivity; every other position goes to ConfigureActivity,
        // e.g. 3 arrives as extra_configure 3.
        if (position == 1) {
            fragment.u0(new Intent(fragment.g(), ListSmartHomeActivity.class));
        } else {
            Intent intent = new Intent(fragment.g(), ConfigureActivity.class);
            intent.putExtra("extra_configure", position);
            fragment.u0(intent);
        }
    }

    @Override
    public void G(Bundle bundle) {
        this.E = true;
        refreshAd(true);
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_configure, container, false);
        // The adapter keeps this list reference, so a position here is a position in
        // setupCategories.
        ConfigureAdapter adapter = new ConfigureAdapter(MyApp.getInstance().setupCategories);
        adapter.listener = new ConfigureAdapter.ConfigureHolder.ConfigureClickListener() {
            @Override
            public void onItemClick(ConfigureAdapter.ConfigureHolder holder) {
                // Captured into a local so both callbacks below open the same entry.
                int position = holder.f();
                SoundPlayer.play(R.raw.click);
                c.b.b.b.a.y.a_2 interstitialAd = MyApp.getInstance().getInterstitialAd();
                if (interstitialAd != null) {
                    // Attached before the following call; both callbacks reload and then open, so
                    // the screen opens on either outcome.
                    interstitialAd.b(new j() {
                        @Override
                        public void a() {
                            MyApp.getInstance().loadInterstitialAd();
                            openConfigure(ConfigureFragment.this, position);
                        }

                        @Override
                        public void b(c.b.b.b.a.a_2 adError) {
                            MyApp.getInstance().loadInterstitialAd();
                            openConfigure(ConfigureFragment.this, position);
                        }

                        @Override
                        public void c() {
                        }
                    });
                    interstitialAd.d(ConfigureFragment.this.g());
                } else {
                    // When getInterstitialAd returns null, the screen opens immediately.
                    openConfigure(ConfigureFragment.this, position);
                }
            }
        };
        RecyclerView recyclerView = view.findViewById(R.id.RvMain);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(g(), 1));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onPrepareUi() {
        refreshAd(false);
    }

    public final void refreshAd(boolean loadNewAd) {
        if (!MyApp.getInstance().adsRemoved) {
            // -2 is WRAP_CONTENT; height 0 below collapses the area when adsRemoved is set.
            this.G.findViewById(R.id.LayAd).getLayoutParams().height = -2;
            // Only a true argument builds a request; onPrepareUi passes false and only resizes.
            if (loadNewAd) {
                i adView = (AdView) this.G.findViewById(R.id.AdViewMain);
                e_2.a_2 builder = new e_2.a_2();
                e_2 adRequest = new e_2(builder);
                try {
                    // A sizing failure is ignored, and the request is still passed on.
                    adView.setAdSize(MyApp.getInstance().getAdSize(g()));
                } catch (Exception ex) {
                }
                adView.a(adRequest);
                return;
            }
            return;
        }
        this.G.findViewById(R.id.LayAd).getLayoutParams().height = 0;
    }
}
