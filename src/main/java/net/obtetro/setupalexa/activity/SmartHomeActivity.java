/*
 * Shows the guide for one skill category, chosen by an index passed in the launching intent. The
 * category's name becomes the title and its topics fill a single-column list. A back button closes
 * the screen. The ad area below is shown or collapsed depending on MyApp's adsRemoved flag. While
 * the screen is resumed, a local billing broadcast makes it check that flag again.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.activity.BaseActivity;
import app.adapter.StepAdapter;
import app.listener.SmartHomeFinishListener;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.global.MyApp;

public class SmartHomeActivity extends BaseActivity {
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    // Re-evaluates the ad area after a billing update
    public BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Passing false means a billing update only resizes the ad container and never
            // requests a new ad.
            updateAdVisibility(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure);

        Intent intent = getIntent();
        // The extra picks which entry of skillCategories to show, and index 0 is used when it is
        // absent. The same index drives both the title and the topic list below.
        int location = intent.getIntExtra("extra_configure", 0);

        AppCompatTextView TvTitle = findViewById(R.id.TvTitle);
        TvTitle.setText(MyApp.getInstance().skillCategories.get(location).name);

        RecyclerView RvMain = findViewById(R.id.RvMain);
        RvMain.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays the topics out as a plain vertical list.
        RvMain.setLayoutManager(new GridLayoutManager(this, 1));

        StepAdapter stepAdapter = new StepAdapter(MyApp.getInstance().skillCategories.get(location).topics);
        RvMain.setAdapter(stepAdapter);

        findViewById(R.id.IbBack).setOnClickListener(new SmartHomeFinishListener(this));

        // The call here is the only one that passes true, so an ad is requested once on creation,
        // while onResume and the receiver only adjust the container.
        updateAdVisibility(true);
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
        // Registration here pairs with the removal in onPause, so billing broadcasts are handled
        // only while the screen is in the foreground. The update just before picks up changes made
        // while paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(billingReceiver, new IntentFilter("net.obtetro.setupalexa.constant.broadcast.processbilling"));
    }

    /**
     * The container height always follows adsRemoved, while load only decides whether a new ad
     * request is sent.
     */
    public final void updateAdVisibility(boolean load) {
        if (!MyApp.getInstance().adsRemoved) {
            ViewGroup.LayoutParams RLayAdParams = findViewById(R.id.LayAd).getLayoutParams();
            RLayAdParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            if (load) {
                AdView AdViewMain = findViewById(R.id.AdViewMain);
                AdRequest adRequest = new AdRequest.Builder().build();
                try {
                    // If the ad size cannot be computed, the exception is ignored and the ad is
                    // still loaded.
                    AdViewMain.setAdSize(MyApp.getInstance().getAdSize(this));
                } catch (Exception e) {
                    //AdSize size loading exception
                }
                AdViewMain.loadAd(adRequest);
            }
        } else {
            ViewGroup.LayoutParams RLayAdParams = findViewById(R.id.LayAd).getLayoutParams();
            // A height of zero collapses the ad area, and requestLayout makes the new height take
            // effect.
            RLayAdParams.height = 0;
            findViewById(R.id.LayAd).requestLayout();
        }
    }
}
