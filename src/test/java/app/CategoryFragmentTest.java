/*
 * Exercises the main screen's category grid and its search, both run through CategoryFragment. The
 * grid lists two fixed entries followed by the seeded database categories. Typing text swaps in a
 * one-column search adapter over all paragraphs, and clearing it restores the two-column grid.
 * Search rows are checked for starring through the database, sharing through a chooser and
 * speaking through the fragment's TextToSpeech.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DatabaseHelper;
import app.data.model.Category;
import app.data.model.Paragraph;
import app.fragment2.CategoryAdCallback;
import app.fragment2.CategoryFragment;

import app.core.AppResources;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ListParagraphActivity;
import net.obtetro.setupalexa.activity.MainActivity;

import org.junit.Test;

public class CategoryFragmentTest extends AppTestBase {

    @Test
    public void gridShowsTheFixedEntriesThenTheDatabaseCategoriesAndOpensOneAfterTheAd() {
        MainActivity activity = main();
        RecyclerView grid = activity.findViewById(R.id.RvMain);
        // Two fixed entries precede the four categories DatabaseHelper seeds, so the adapter holds
        // six rows.
        String[] names = {"Your sayings", "Favorites", "Music", "Weather", "Smart Home", "Fun"};
        assertEquals(names.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            View row = item(grid, i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.TvName)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.IvImage)).getDrawable());
        }
        InterstitialAd ad = app().interstitialAd;
        // Row 3 is Weather: after the two fixed rows, its database id is position - 1 = 2, which
        // the started intent's category confirms.
        item(grid, 3).performClick();
        // The old interstitial gets a CategoryAdCallback and MyApp holds a new one, while the list
        // intent is already recorded as started.
        assertTrue(ad.callback instanceof CategoryAdCallback);
        assertTrue(app().interstitialAd != ad);
        Intent intent = started();
        assertEquals(ListParagraphActivity.class.getName(), intent.getComponent().getClassName());
        Category category = (Category) intent.getSerializableExtra("extra_category");
        assertEquals(2, category.id);
        assertEquals("Weather", category.name);
    }

    @Test
    public void searchListsMatchesOfAllCategoriesInOneColumnAndClearBringsTheGridBack() {
        MainActivity activity = main();
        CategoryFragment fragment = (CategoryFragment) activity.currentFragment;
        // Five seeded phrases contain "the": the volume, the weather, the living room, the
        // thermostat and the front door, taken from several categories.
        fragment.searchBox.setText("the");
        assertSame(fragment.searchAdapter, fragment.recyclerView.getAdapter());
        assertEquals(1, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, fragment.clearButton.getVisibility());
        assertEquals(5, fragment.searchAdapter.paragraphs.size());
        for (Paragraph paragraph : fragment.searchAdapter.paragraphs) {
            assertTrue(paragraph.text.contains("the"));
        }

        // Text made only of spaces counts as empty, so the grid adapter comes back.
        fragment.searchBox.setText("   ");
        assertSame(fragment.categoryAdapter, fragment.recyclerView.getAdapter());

        fragment.searchBox.setText("joke");
        fragment.clearButton.performClick();
        assertEquals("", fragment.searchBox.getText().toString());
        assertEquals(View.GONE, fragment.clearButton.getVisibility());
        assertSame(fragment.categoryAdapter, fragment.recyclerView.getAdapter());
        assertEquals(2, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void searchResultsStarShareAndSpeak() {
        MainActivity activity = main();
        CategoryFragment fragment = (CategoryFragment) activity.currentFragment;
        // Only "tell me a joke" contains "joke", so it is row 0.
        fragment.searchBox.setText("joke");
        View row = item(fragment.recyclerView, 0);
        ImageView star = row.findViewById(R.id.IbSaved);

        star.performClick();
        assertTrue(shows(star.getDrawable(), R.drawable.star_selected));
        // Favorites are read back through getParagraphs(-1, ""), the saved-only query.
        assertEquals("tell me a joke", new DatabaseHelper(app()).getParagraphs(-1, "").get(0).text);
        star.performClick();
        assertTrue(shows(star.getDrawable(), R.drawable.star));
        assertEquals(0, new DatabaseHelper(app()).getParagraphs(-1, "").size());

        row.findViewById(R.id.IbGo).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text joins the alas string and the phrase with no space, while speaking puts a
        // space between them.
        assertEquals(AppResources.getString(R.string.alas) + "tell me a joke", share.getStringExtra(Intent.EXTRA_TEXT));

        row.performClick();
        assertEquals(AppResources.getString(R.string.alas) + " tell me a joke", shadowOf(fragment.tts).getLastSpokenText());
    }
}
