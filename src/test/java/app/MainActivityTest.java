/*
 * Checks MainActivity's first start, its tab bar and its settings button against the app object,
 * its preferences and the paragraphs table. The first start must create the interstitial ad and
 * the billing manager, set pref_init_today, store pref_max_today as 12 and give the twelve
 * paragraphs the today numbers 0 to 11, which a second start must leave alone. Each tab click must
 * put its fragment into the fl_content container and give only that tab the selected background.
 * The settings button must start SettingsActivity.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;

import app.data.DatabaseHelper;
import app.fragment2.CategoryFragment;
import app.fragment2.ConfigureFragment;
import app.fragment2.TodayFragment;
import billing.BillingManager;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.MainActivity;
import net.obtetro.setupalexa.activity.SettingsActivity;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    /**
     * Reads the fragment actually attached to the fl_content container, so the checks see what is
     * on screen rather than what MainActivity's own fields say; the tab test compares the two at
     * its end.
     */
    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void firstStartNumbersEveryPhraseForTodayAndShowsTheCategoryTab() {
        MainActivity activity = main();
        assertNotNull(app().interstitialAd);
        assertNotNull(BillingManager.instance);
        assertTrue(app().preferences.getBoolean("pref_init_today", false));
        int max = app().preferences.getInt("pref_max_today", 0);
        SQLiteDatabase db = new DatabaseHelper(app()).getReadableDatabase();
        // Sorting by today lets position i be checked against number i: with 12 rows the loop
        // expects 0, 1, …, 11, so a duplicate or a gap shifts a later row and fails.
        Cursor cursor = db.rawQuery("SELECT today FROM paragraphs ORDER BY today", null);
        assertEquals(12, max);
        assertEquals(max, cursor.getCount());
        for (int i = 0; i < max; i++) {
            cursor.moveToNext();
            assertEquals(i, cursor.getInt(0));
        }
        cursor.close();
        assertTrue(shown(activity) instanceof CategoryFragment);
        assertTrue(shows(activity.categoryButton.getBackground(), R.drawable.menu_selected_back));

        // A later start keeps the numbering.
        db.execSQL("UPDATE paragraphs SET today = 99 WHERE today = 0");
        main();
        // Had the second start renumbered the rows, the one moved to 99 would be back in 0 to 11
        // and this count would be 0.
        Cursor again = db.rawQuery("SELECT id FROM paragraphs WHERE today = 99", null);
        assertEquals(1, again.getCount());
        again.close();
    }

    @Test
    public void tabsSwapTheFragmentAndHighlightTheChosenTab() {
        MainActivity activity = main();
        activity.todayButton.performClick();
        idle();
        Fragment today = shown(activity);
        assertTrue(today instanceof TodayFragment);
        assertTrue(shows(activity.todayButton.getBackground(), R.drawable.menu_selected_back));
        assertTrue(shows(activity.categoryButton.getBackground(), R.drawable.menu_transparent_back));

        // Clicking the tab already shown must keep the same fragment instance, not build a new
        // one.
        activity.todayButton.performClick();
        idle();
        assertSame(today, shown(activity));

        activity.configureButton.performClick();
        idle();
        assertTrue(shown(activity) instanceof ConfigureFragment);
        assertTrue(shows(activity.configureButton.getBackground(), R.drawable.menu_selected_back));
        // The tab left behind must lose the selected background; it is not enough that the new tab
        // gains it.
        assertFalse(shows(activity.todayButton.getBackground(), R.drawable.menu_selected_back));

        activity.categoryButton.performClick();
        idle();
        assertTrue(shown(activity) instanceof CategoryFragment);
        // currentFragment must follow the attached fragment after every switch.
        assertSame(activity.currentFragment, shown(activity));
    }

    @Test
    public void settingsButtonOpensSettings() {
        MainActivity activity = main();
        activity.findViewById(R.id.IbSettings).performClick();
        // Only the class name of the started intent's component is compared, so its extras and
        // flags are not checked.
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
    }
}
