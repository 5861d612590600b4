/*
 * Builds the category screen: a two-column grid of categories read from the database plus two
 * fixed entries, a search box, and a banner ad area. Typing non-blank text swaps the grid for a
 * one-column list of matching paragraphs and reloads the results on every change; blank text
 * switches back to the category grid. Category taps and the share action on a search result may
 * first show the shared interstitial ad, whose callback then carries on with the action. A
 * TextToSpeech instance created with the view reads a result aloud when its row is tapped, and it
 * is shut down in onDestroyView.
 */
package app.fragment2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.core.AppResources;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

import app.adapter.CategoryAdapter;
import app.adapter.ParagraphAdapter;
import app.audio.SoundPlayer;
import app.data.DatabaseHelper;
import app.data.model.Category;
import app.data.model.Paragraph;
import app.fragment.BaseFragment;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ListParagraphActivity;
import net.obtetro.setupalexa.global.MyApp;

public class CategoryFragment extends BaseFragment {
    public AppCompatImageButton clearButton;
    public TextToSpeech tts;
    public CategoryAdapter categoryAdapter;
    public ParagraphAdapter searchAdapter;
    public AppCompatEditText searchBox;
    public RecyclerView recyclerView;

    /**
     * Starts ListParagraphActivity with the whole Category serialized under extra_category; it is
     * called both directly and from ad callbacks once the ad has closed.
     */
    public static void openCategory(CategoryFragment fragment, Category category) {
        Intent intent = new Intent(fragment.getActivity(), ListParagraphActivity.class);
        intent.putExtra("extra_category", category);
        fragment.startActivity(intent);
    }

    /**
     * The alas string is used as the subject and also as a prefix to the shared text, and the
     * chooser lets the user pick the target app.
     */
    public static void shareText(CategoryFragment fragment, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, AppResources.getString(R.string.alas));
        intent.putExtra(Intent.EXTRA_TEXT, AppResources.getString(R.string.alas) + text);
        fragment.startActivity(Intent.createChooser(intent, ""));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The banner is loaded here rather than in onCreateView because refreshAd goes through
        // getView, which only returns the view after onCreateView has returned.
        refreshAd(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_category, container, false);
        SQLiteOpenHelper dbHelper = new DatabaseHelper(getContext());
        ArrayList<Category> categories = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Rows come back sorted by the orders column in ascending order, so the grid follows that
        // order after the two fixed entries.
        Cursor cursor = db.query("categories", null, null, null, null, null, String.format("%s ASC", "orders"));
        if (cursor.moveToFirst()) {
            do {
                Category category = new Category();
                category.id = cursor.getInt(cursor.getColumnIndex("id"));
                category.name = cursor.getString(cursor.getColumnIndex("name"));
                category.image = cursor.getString(cursor.getColumnIndex("image"));
                cursor.getInt(cursor.getColumnIndex("orders"));
                categories.add(category);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // Inserting at index 0 and then at index 1 places these two fixed entries first and
        // second, ahead of all database rows, with ids 1000 and -1.
        categories.add(0, new Category(1000, AppResources.getString(R.string.cate_yoursaying), "ic_yoursaving", 0));
        categories.add(1, new Category(-1, AppResources.getString(R.string.cate_favorite), "favorite", 0));
        this.categoryAdapter = new CategoryAdapter(categories);
        this.categoryAdapter.listener = new CategoryFragmentListener(this);
        // Starts with no list; each time the query changes, the search watcher assigns paragraphs
        // and then notifies the adapter.
        this.searchAdapter = new ParagraphAdapter(null);
        this.searchAdapter.listener = new ParagraphAdapter.ParagraphHolder.ParagraphClickListener() {
            @Override
            public void onGoClick(ParagraphAdapter.ParagraphHolder holder) {
                // The text is captured before the ad so the share uses this row's text even if the
                // holder is rebound while the ad is on screen.
                String text = holder.paragraph.text;
                SoundPlayer.play(R.raw.click);
                com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = MyApp.getInstance().getInterstitialAd();
                if (interstitialAd != null) {
                    // Both a dismissed ad and an ad that failed to show reload the next
                    // interstitial and then share, so the share happens whether or not the ad
                    // appears.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            MyApp.getInstance().loadInterstitialAd();
                            shareText(CategoryFragment.this, text);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            MyApp.getInstance().loadInterstitialAd();
                            shareText(CategoryFragment.this, text);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
                    interstitialAd.show(CategoryFragment.this.getActivity());
                } else {
                    shareText(CategoryFragment.this, text);
                }
            }

            @Override
            public void onRowClick(ParagraphAdapter.ParagraphHolder holder) {
                SoundPlayer.play(R.raw.click);
                // Speech is best effort: tts stays null if its construction threw, and any
                // exception here is swallowed so the tap only plays the sound. QUEUE_FLUSH drops
                // any text still being spoken, so only the latest tap is heard.
                try {
                    tts.speak("" + AppResources.getString(R.string.alas) + " " + holder.paragraph.text, TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onSaveClick(ParagraphAdapter.ParagraphHolder holder) {
                SoundPlayer.play(R.raw.click);
                Paragraph paragraph = holder.paragraph;
                // 1 - saved flips 0 to 1 and 1 to 0; the model, the star and the database row are
                // then updated in that order.
                int saved = 1 - paragraph.saved;
                paragraph.saved = saved;
                holder.updateStar(saved);
                DatabaseHelper dbHelper = new DatabaseHelper(getActivity());
                // Writes the new flag for this paragraph's id through DatabaseHelper.
                dbHelper.setSaved(holder.paragraph.id, holder.paragraph.saved);
            }

            @Override
            public void onDeleteClick(ParagraphAdapter.ParagraphHolder holder) {

            }
        };
        this.recyclerView = view.findViewById(R.id.RvMain);
        this.recyclerView.setHasFixedSize(true);
        // Two columns for the category grid; the search watcher below switches to one column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        this.recyclerView.setAdapter(this.categoryAdapter);
        this.searchBox = view.findViewById(R.id.EtSearch);
        this.searchBox.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Checks the box's trimmed content rather than the callback arguments, so input
                // made only of whitespace counts as empty and brings back the grid.
                if (searchBox.getText().toString().trim().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    CategoryFragment categoryFragment = CategoryFragment.this;
                    // Each change replaces the layout manager and adapter and reruns the search
                    // through a new DatabaseHelper, passing 0 together with the trimmed query.
                    categoryFragment.recyclerView.setLayoutManager(new GridLayoutManager(categoryFragment.getActivity(), 1));
                    CategoryFragment categoryFragment2 = CategoryFragment.this;
                    categoryFragment2.recyclerView.setAdapter(categoryFragment2.searchAdapter);
                    DatabaseHelper database = new DatabaseHelper(CategoryFragment.this.getActivity());
                    CategoryFragment.this.searchAdapter.paragraphs = database.getParagraphs(0, searchBox.getText().toString().trim());
                    CategoryFragment.this.searchAdapter.notifyDataSetChanged();
                    return;
                }
                // Empty or blank query: back to the two-column category grid.
                CategoryFragment categoryFragment3 = CategoryFragment.this;
                categoryFragment3.recyclerView.setLayoutManager(new GridLayoutManager(categoryFragment3.getActivity(), 2));
                CategoryFragment categoryFragment4 = CategoryFragment.this;
                categoryFragment4.recyclerView.setAdapter(categoryFragment4.categoryAdapter);
                CategoryFragment.this.categoryAdapter.notifyDataSetChanged();
            }
        });
        this.clearButton = view.findViewById(R.id.IbClear);
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.play(R.raw.click);
                // Hiding the keyboard needs a focused view; if getCurrentFocus returns null the
                // call throws, and the catch skips that step.
                try {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ex) {
                }
                searchBox.clearFocus();
                // Setting empty text fires onTextChanged, which restores the category grid; the
                // button is hidden here too because the watcher only ever shows it.
                searchBox.setText("");
                clearButton.setVisibility(View.GONE);
            }
        });
        try {
            // The language is set in onInit because the engine is not ready until that callback
            // reports SUCCESS; the locale comes from the language string resource.
            this.tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        tts.setLanguage(new Locale(AppResources.getString(R.string.language), ""));
                    }
                }
            });
        } catch (Exception ex2) {
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the speech engine together with the view; the next onCreateView builds a new
        // one.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroyView();
    }

    @Override
    public void onPrepareUi() {
        refreshAd(false);
    }

    /**
     * When ads are not removed, the ad area wraps its content, and a new banner is requested only
     * when loadNewAd is true (from onActivityCreated), while onPrepareUi only resizes the area.
     * When ads are removed, the area's height drops to 0 and requestLayout applies the change.
     */
    public final void refreshAd(boolean loadNewAd) {
        if (!MyApp.getInstance().adsRemoved) {
            getView().findViewById(R.id.LayAd).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (loadNewAd) {
                AdView adView = getView().findViewById(R.id.AdViewMain);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                try {
                    // If setting the size throws, the exception is swallowed and the load still
                    // goes ahead.
                    adView.setAdSize(MyApp.getInstance().getAdSize(getActivity()));
                } catch (Exception ex) {
                }
                adView.loadAd(adRequest);
                return;
            }
            return;
        }
        getView().findViewById(R.id.LayAd).getLayoutParams().height = 0;
        getView().findViewById(R.id.LayAd).requestLayout();
    }

    // Listener set on the category adapter; the adapter reads the fragment from it.
    public static class CategoryFragmentListener implements CategoryAdapter.CategoryHolder.CategoryItemListener {
        /**
         * Also read by CategoryAdCallback to open the category after an ad, so the fragment must
         * still be attached at that point.
         */
        public final CategoryFragment fragment;

        public CategoryFragmentListener(CategoryFragment fragment) {
            this.fragment = fragment;
        }
    }
}
