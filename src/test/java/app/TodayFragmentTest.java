/*
 * Checks which phrase TodayFragment shows and speaks, depending on how many days ago the app
 * counts as installed. todayAfter moves pref_day_install back and opens the Today tab;
 * phraseNumbered reads the paragraph that holds a given today number. Day n must show the phrase
 * numbered n, the next day must show another one, and after max × max + 1 days it must be back at
 * phrase 1. The sound button must speak the alas string followed by the phrase.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.TextView;

import app.data.DatabaseHelper;
import app.fragment2.TodayFragment;

import app.core.AppResources;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.MainActivity;

import org.junit.Test;

public class TodayFragmentTest extends AppTestBase {

    /** Opens the Today tab as if the app had been installed the given number of days ago. */
    static TodayFragment todayAfter(long days) {
        MainActivity activity = main();
        // Puts the install time that many whole days plus one minute before now; e.g. days = 2
        // gives 172,800,000 + 60,000 ms back, and the extra minute keeps the elapsed time past the
        // day boundary. commit() writes synchronously, and the write comes before the click, so
        // the Today tab opens with this install time.
        app().preferences.edit().putLong("pref_day_install", System.currentTimeMillis() - days * 86400000L - 60000L).commit();
        activity.todayButton.performClick();
        idle();
        return (TodayFragment) activity.currentFragment;
    }

    static String phraseNumbered(int today) {
        // Takes the first paragraph with that today number; if no row has it, reading column 0
        // throws.
        Cursor cursor = new DatabaseHelper(app()).getReadableDatabase().rawQuery("SELECT text FROM paragraphs WHERE today = ?",
                new String[]{String.valueOf(today)});
        cursor.moveToFirst();
        String text = cursor.getString(0);
        cursor.close();
        return text;
    }

    @Test
    public void showsThePhraseOfTheDayAndSpeaksIt() {
        TodayFragment fragment = todayAfter(2);
        String text = ((TextView) fragment.getView().findViewById(R.id.TvText)).getText().toString();
        assertEquals(phraseNumbered(2), text);
        fragment.getView().findViewById(R.id.IbSound).performClick();
        // The spoken text is read through Robolectric's shadow of the fragment's TextToSpeech.
        assertEquals(AppResources.getString(R.string.alas) + " " + text, shadowOf(fragment.tts).getLastSpokenText());
    }

    @Test
    public void eachDayShowsAnotherPhraseAndCyclesThroughAllOfThem() {
        String day3 = todayAfter(3).todayText.getText().toString();
        assertEquals(phraseNumbered(3), day3);
        String day4 = todayAfter(4).todayText.getText().toString();
        assertNotEquals(day3, day4);
        int max = app().preferences.getInt("pref_max_today", 0);
        // With pref_max_today = 12 this asks for day 12 × 12 + 1 = 145 and expects phrase 1, the
        // value 145 mod 12 gives; the cast makes the product a long.
        assertEquals(phraseNumbered(1), todayAfter((long) max * max + 1).todayText.getText().toString());
    }
}
