/*
 * Shows the topics of one setup category, taken from the app-wide setupCategories list by the
 * "extra_configure" index, in a single-column list with a back button. The banner area follows the
 * global adsRemoved flag: onCreate loads an ad, while onResume and the billing broadcast only
 * resize the container. The billing broadcast is received only while the screen is between
 * onResume and onPause.
 */
package net.obtetro.setupalexa.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;
import app.adapter.StepAdapter;
import app.listener.ConfigureFinishListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.global.MyApp;

public class ConfigureActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure);
        // A missing extra falls back to index 0. The index must be valid for setupCategories,
        // because both the title and the adapter read that entry by position.
        int position = getIntent().getIntExtra("extra_configure", 0);
        AppCompatTextView textTitle = findViewById(R.id.TvTitle);
        textTitle.setText(MyApp.getInstance().setupCategories.get(position).name);
        RecyclerView recyclerView = findViewById(R.id.RvMain);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        StepAdapter stepAdapter = new StepAdapter(MyApp.getInstance().setupCategories.get(position).topics);
        recyclerView.setAdapter(stepAdapter);
        findViewById(R.id.IbBack).setOnClickListener(new ConfigureFinishListener(this));
        updateAdVisibility(true);
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with registering in onResume, so billing updates arrive only
        // while the screen is in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(billingReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAdVisibility(false);
        LocalBroadcastManager.getInstance(this).registerReceiver(billingReceiver, new IntentFilter("net.obtetro.setupalexa.constant.broadcast.processbilling"));
    }

    public BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateAdVisibility(false);
        }
    };

    /**
     * When ads are shown, mLoad true sizes the banner from the app's computed ad size and requests
     * an ad, while false only sets the height to WRAP_CONTENT. When ads are removed, the height
     * becomes 0 and requestLayout applies it.
     */
    public final void updateAdVisibility(boolean mLoad) {
        if (!MyApp.getInstance().adsRemoved) {
            findViewById(R.id.LayAd).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (mLoad) {
                AdView bannerView = findViewById(R.id.AdViewMain);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                try {
                    bannerView.setAdSize(MyApp.getInstance().getAdSize(this));
                } catch (Exception e) {
                }
                bannerView.loadAd(adRequest);
            }
        } else {
            findViewById(R.id.LayAd).getLayoutParams().height = 0;
            findViewById(R.id.LayAd).requestLayout();
        }
    }
}
