/*
 * Stores a paragraph the user types as a new row in the paragraphs table under category 1000, then
 * returns RESULT_OK and closes. The back and save buttons are handled by listener objects that
 * receive this activity, and saving runs through the static saveParagraph, which reads the public
 * editText. A banner area follows the app-wide adsRemoved flag: onCreate loads an ad once, and
 * onResume and the billing broadcast only resize the area.
 */
package net.obtetro.setupalexa.activity;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.activity.BaseActivity;
import app.data.DatabaseHelper;
import app.listener.AddParagraphFinishListener;
import app.listener.AddParagraphSaveListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.global.MyApp;

public class AddParagraphActivity extends BaseActivity {

    /**
     * Assigned in onCreate, so saveParagraph must not run before onCreate has finished.
     */
    public AppCompatEditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_paragraph);
        editText = findViewById(R.id.EtText);
        findViewById(R.id.IbBack).setOnClickListener(new AddParagraphFinishListener(this));
        findViewById(R.id.IbSave).setOnClickListener(new AddParagraphSaveListener(this));
        updateAdVisibility(true);
    }

    /**
     * The text is trimmed first, so blank or whitespace-only input writes nothing, sets no result
     * and leaves the screen open. For "  hi  ", the row gets text "hi", categoryId 1000, orders 1
     * and saved 0.
     */
    public static void saveParagraph(AddParagraphActivity mActivity) {
        String paragraph = mActivity.editText.getText().toString().trim();
        if (paragraph.length() > 0) {
            DatabaseHelper db = new DatabaseHelper(MyApp.getInstance());
            SQLiteDatabase database = db.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("text", paragraph);
            values.put("categoryId", 1000);
            values.put("orders", 1);
            values.put("saved", 0);
            database.insert("paragraphs", null, values);
            database.close();
            // RESULT_OK is what makes the list screen's launcher reload category 1000 from the
            // database.
            mActivity.setResult(RESULT_OK);
            mActivity.finish();
        }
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
        LocalBroadcastManager.getInstance(this).registerReceiver(billingReceiver, new IntentFilter("net.obtetro.setupalexa.constant.broadcast.processbilling"));
    }

    public BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateAdVisibility(false);
        }
    };

    /**
     * With mLoad true, the banner is sized and a new ad request is loaded. With false, only the
     * container height changes, so a billing change collapses or restores the area without a
     * reload.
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
