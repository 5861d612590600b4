/*
 * Opens SettingsActivity over a started MainActivity and clicks every entry of its list in order,
 * checking each entry's label and the intent it starts. Configure opens ConfigureActivity with
 * extra_configure 0, Remove Adverts starts nothing and leaves adsRemoved false, Share sends the
 * store link as plain text, the three page entries view their links, and the back button finishes
 * the activity.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppResources;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ConfigureActivity;
import net.obtetro.setupalexa.activity.SettingsActivity;

import org.junit.Test;

public class SettingsActivityTest extends AppTestBase {

    @Test
    public void eachEntryDoesItsJob() {
        main();
        SettingsActivity activity = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
        RecyclerView list = activity.findViewById(R.id.RvMain);
        // Labels are checked by position, and the clicks below rely on the same order: 0
        // Configure, 1 Remove Adverts, 2 Share, 3 Review, 4 Privacy Policy, 5 Term of Service.
        String[] names = {"Configure", "Remove Adverts", "Share this App", "Review this App", "Privacy Policy", "Term of Service"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) item(list, i).findViewById(R.id.TvName)).getText().toString());
        }
        // The store link is the store_url string followed by the app's package name; it is both
        // the shared text and the Review page.
        String store = AppResources.getString(R.string.store_url) + "net.obtetro.setupalexa";

        item(list, 0).performClick();
        Intent configure = started();
        assertEquals(ConfigureActivity.class.getName(), configure.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of reading as 0.
        assertEquals(0, configure.getIntExtra("extra_configure", -1));

        item(list, 1).performClick();
        assertNull(started());
        assertFalse(app().adsRemoved);

        item(list, 2).performClick();
        // The send intent is read from EXTRA_INTENT of the started one, where Intent.createChooser
        // puts its target, so the checks look at the wrapped intent.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));

        String[] pages = {store, AppResources.getString(R.string.privacy_policy_url), AppResources.getString(R.string.term_of_service_url)};
        for (int i = 0; i < pages.length; i++) {
            // Entries 3 to 5 pair with pages 0 to 2: Review with the store link, then Privacy
            // Policy and Term of Service with their URL strings.
            item(list, 3 + i).performClick();
            Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getDataString());
        }

        activity.findViewById(R.id.IbBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
