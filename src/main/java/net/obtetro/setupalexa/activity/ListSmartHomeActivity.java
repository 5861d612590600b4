/*
 * Shows the app-wide skillCategories list in a single-column list, using the settings layout with
 * a title set in code. Item taps are handed to SmartHomeItemListener, and openSmartHome starts
 * SmartHomeActivity with an index. The banner area is loaded once in onCreate. After that it is
 * only shown or collapsed from the adsRemoved flag, on resume and on the billing broadcast.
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
import app.adapter.ConfigureAdapter;
import app.listener.ListSmartHomeFinishListener;
import app.listener.SmartHomeItemListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.global.MyApp;

public class ListSmartHomeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_settings is shared with SettingsActivity; this screen sets its own title text
        // below.
        setContentView(R.layout.activity_settings);
        AppCompatTextView textTitle = findViewById(R.id.TvTitle);
        textTitle.setText("Smart Home");
        ConfigureAdapter adapter = new ConfigureAdapter(MyApp.getInstance().skillCategories);
        adapter.listener = new SmartHomeItemListener(this);
        RecyclerView recyclerView = findViewById(R.id.RvMain);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.IbBack).setOnClickListener(new ListSmartHomeFinishListener(this));
        updateAdVisibility(true);
    }

    /**
     * i is passed unchanged under "extra_configure", the same key ConfigureActivity reads as a
     * list index.
     */
    public static void openSmartHome(ListSmartHomeActivity mActivity, int i) {
        Intent intent = new Intent(mActivity, SmartHomeActivity.class);
        intent.putExtra("extra_configure", i);
        mActivity.startActivity(intent);
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(billingReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAdVisibility(false);
        // The ad area is rechecked on every resume, because the receiver is unregistered while
        // paused and purchase state may have changed meanwhile.
        LocalBroadcastManager.getInstance(this).registerReceiver(billingReceiver, new IntentFilter("net.obtetro.setupalexa.constant.broadcast.processbilling"));
    }

    public BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateAdVisibility(false);
        }
    };

    /**
     * mLoad true requests a banner in the computed size, and false only adjusts the container
     * height. When adsRemoved is set, the container collapses to height 0.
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
