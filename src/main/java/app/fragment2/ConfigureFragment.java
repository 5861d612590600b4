/*
 * Shows the shared setup list as a single column and opens a screen for the tapped entry,
 * sometimes after an interstitial ad. The tap position is read from the holder and the
 * interstitial is shown if one is loaded. The ad's dismiss or failure callback then reloads the
 * next ad and opens the screen; with no ad loaded, the screen opens at once. A banner in the ad
 * area is loaded after the activity is created and resized on each onPrepareUi.
 */
package app.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.adapter.ConfigureAdapter;
import app.audio.SoundPlayer;
import app.fragment.BaseFragment;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ConfigureActivity;
import net.obtetro.setupalexa.activity.ListSmartHomeActivity;
import net.obtetro.setupalexa.global.MyApp;

public class ConfigureFragment extends BaseFragment {
    /**
     * Position 1 opens the smart-home list; every other position opens ConfigureActivity with the
     * position as extra_configure, so tapping position 3 sends 3.
     */
    public static void openConfigure(ConfigureFragment fragment, int position) {
        if (position == 1) {
            fragment.startActivity(new Intent(fragment.getActivity(), ListSmartHomeActivity.class));
        } else {
            Intent intent = new Intent(fragment.getActivity(), ConfigureActivity.class);
            intent.putExtra("extra_configure", position);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        refreshAd(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_configure, container, false);
        // Uses the list held by MyApp directly, so the tapped positions index into that shared
        // list.
        ConfigureAdapter adapter = new ConfigureAdapter(MyApp.getInstance().setupCategories);
        adapter.listener = new ConfigureAdapter.ConfigureHolder.ConfigureClickListener() {
            @Override
            public void onItemClick(ConfigureAdapter.ConfigureHolder holder) {
                // Read at tap time into a local so the ad callbacks use the position that was
                // tapped, not whatever the holder shows after the ad.
                int position = holder.getAdapterPosition();
                SoundPlayer.play(R.raw.click);
                com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = MyApp.getInstance().getInterstitialAd();
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            MyApp.getInstance().loadInterstitialAd();
                            openConfigure(ConfigureFragment.this, position);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            MyApp.getInstance().loadInterstitialAd();
                            openConfigure(ConfigureFragment.this, position);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
                    // The screen opens from the callback once the ad closes or fails to show, not
                    // right after show returns.
                    interstitialAd.show(ConfigureFragment.this.getActivity());
                } else {
                    openConfigure(ConfigureFragment.this, position);
                }
            }
        };
        RecyclerView recyclerView = view.findViewById(R.id.RvMain);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onPrepareUi() {
        refreshAd(false);
    }

    public final void refreshAd(boolean loadNewAd) {
        // The ad area either wraps its content and may load a banner, or collapses to 0 height
        // when ads are removed.
        if (!MyApp.getInstance().adsRemoved) {
            // Height 0 below collapses the area when adsRemoved is set.
            getView().findViewById(R.id.LayAd).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (loadNewAd) {
                AdView adView = getView().findViewById(R.id.AdViewMain);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                try {
                    adView.setAdSize(MyApp.getInstance().getAdSize(getActivity()));
                } catch (Exception ex) {
                }
                // Runs after the attempt to set the size, so a banner whose size could not be set
                // still gets a load request.
                adView.loadAd(adRequest);
                return;
            }
            return;
        }
        getView().findViewById(R.id.LayAd).getLayoutParams().height = 0;
        // requestLayout is needed because changing layout params in place does not trigger a new
        // layout pass by itself.
        getView().findViewById(R.id.LayAd).requestLayout();
    }
}
