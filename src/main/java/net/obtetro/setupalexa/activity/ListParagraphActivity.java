/*
 * Lists the paragraphs of the Category passed in the intent, loaded from the database and narrowed
 * by a search box. Only category 1000 gets deletion and a visible add button. Item taps, search
 * text, clear, back and add go to listener classes that receive this activity and use its public
 * fields and static helpers. Adding runs AddParagraphActivity through addLauncher, and a RESULT_OK
 * reply reloads category 1000 into the adapter. The activity also owns a TextToSpeech engine,
 * which onDestroy shuts down. It may offer a review dialog on start and handles the ad area like
 * the other screens.
 */
package net.obtetro.setupalexa.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;
import app.adapter.ParagraphAdapter;
import app.data.DatabaseHelper;
import app.data.model.Category;
import app.listener.DialogDismissListener;
import app.listener.ListParagraphAddListener;
import app.listener.ListParagraphFinishListener;
import app.listener.ListParagraphItemListener;
import app.listener.ParagraphSearchWatcher;
import app.listener.ReviewPositiveListener;
import app.listener.SearchClearListener;
import app.listener.TtsInitListener;

import app.core.AppResources;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.global.MyApp;

public class ListParagraphActivity extends BaseActivity {

    /**
     * Copied from the intent's Category in onCreate; it stays 0 until then.
     */
    public int categoryId = 0;
    public AppCompatEditText searchEditText;
    public AppCompatImageButton clearButton;
    /**
     * Stays null if the constructor threw in onCreate; onDestroy checks for null before calling
     * shutdown.
     */
    public TextToSpeech textToSpeech;
    public ParagraphAdapter paragraphAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_paragraph);
        // The intent must carry a Category under "extra_category"; without one, category is null
        // and reading its name throws.
        Category category = (Category) getIntent().getSerializableExtra("extra_category");
        AppCompatTextView textTitle = findViewById(R.id.TvTitle);
        textTitle.setText(category.name);
        categoryId = category.id;
        // The first load passes "" as the second argument, the same value the add-result reload
        // uses.
        paragraphAdapter = new ParagraphAdapter(new DatabaseHelper(getApplicationContext()).getParagraphs(categoryId, ""));
        // Category 1000 holds the paragraphs the user added himself
        if (category.id == 1000) {
            paragraphAdapter.showDelete = true;
        }
        paragraphAdapter.listener = new ListParagraphItemListener(this);
        RecyclerView recyclerView = findViewById(R.id.RvMain);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(paragraphAdapter);
        searchEditText = findViewById(R.id.EtSearch);
        searchEditText.addTextChangedListener(new ParagraphSearchWatcher(this));
        findViewById(R.id.IbBack).setOnClickListener(new ListParagraphFinishListener(this));
        AppCompatImageButton addButton = findViewById(R.id.IbAdd);
        // The button is made visible only here; for other categories, its visibility comes from
        // the layout.
        if (category.id == 1000) {
            addButton.setVisibility(View.VISIBLE);
        }
        addButton.setOnClickListener(new ListParagraphAddListener(this));
        clearButton = findViewById(R.id.IbClear);
        clearButton.setOnClickListener(new SearchClearListener(this));
        try {
            textToSpeech = new TextToSpeech(this, new TtsInitListener(this));
        } catch (Exception e) {
        }
        updateAdVisibility(true);
    }

    /**
     * Both the subject and the body start with the same string resource, and the paragraph is
     * appended to the body with no separator. The chooser title is empty.
     */
    public static void shareParagraph(ListParagraphActivity mActivity, String paragraph) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT", AppResources.getString(R.string.alas));
        shareIntent.putExtra("android.intent.extra.TEXT", AppResources.getString(R.string.alas) + paragraph);
        mActivity.startActivity(Intent.createChooser(shareIntent, ""));
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Only RESULT_OK triggers the reload, and it always reloads category 1000
     * rather than categoryId, because only that category shows the add button.
     */
    public ActivityResultLauncher<Intent> addLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        paragraphAdapter.paragraphs = new DatabaseHelper(getApplicationContext()).getParagraphs(1000, "");
                        paragraphAdapter.notifyDataSetChanged();
                    }
                }
            });

    public static void openAddParagraph(ListParagraphActivity mActivity) {
        Intent intent = new Intent(mActivity, AddParagraphActivity.class);
        mActivity.addLauncher.launch(intent, null);
    }

    /**
     * Request code 1 with RESULT_OK reloads category 1000 the same way addLauncher does; every
     * other request code or result only reaches super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case RESULT_OK:
                        paragraphAdapter.paragraphs = new DatabaseHelper(getApplicationContext()).getParagraphs(1000, "");
                        paragraphAdapter.notifyDataSetChanged();
                        break;
                }
                break;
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

    @Override
    public void onDestroy() {
        // The engine connection is released before the activity is destroyed.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        boolean reviewed = MyApp.getInstance().preferences.getBoolean("pref_reviewed", false);
        if (!reviewed) {
            // nextInt(10) yields 0 to 9, so the dialog shows on about one start in ten until
            // pref_reviewed becomes true. onStart runs on every return to this screen, not only
            // the first.
            int showDialog = new Random().nextInt(10);
            if (showDialog == 5) {
                new AlertDialog.Builder(this)
                        .setTitle(AppResources.getString(R.string.dialog_review_title))
                        .setMessage(AppResources.getString(R.string.dialog_review_message))
                        .setIcon(R.drawable.favorite_mini)
                        .setPositiveButton(AppResources.getString(R.string.dialog_review_ok), new ReviewPositiveListener(this))
                        .setNegativeButton(AppResources.getString(R.string.dialog_review_cancel), new DialogDismissListener(this))
                        .create().show();
            }
        }
    }

    public BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateAdVisibility(false);
        }
    };

    /**
     * mLoad true also requests a banner, while false only sets the container height. A hidden area
     * is collapsed to height 0 and relaid out.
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
