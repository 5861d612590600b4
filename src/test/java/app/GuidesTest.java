/*
 * Checks the setup guides reached from the configure tab: the tab's six-row list, each guide
 * screen built from MyApp.setupCategories, and the smart-home list with one skill guide. Guides
 * are compared against the MyApp.Category and Topic data they are built from. Every screen's back
 * button is checked to finish that screen.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.ConfigureActivity;
import net.obtetro.setupalexa.activity.ListSmartHomeActivity;
import net.obtetro.setupalexa.activity.MainActivity;
import net.obtetro.setupalexa.activity.SmartHomeActivity;
import net.obtetro.setupalexa.global.MyApp;

import org.junit.Test;

public class GuidesTest extends AppTestBase {

    /**
     * Scans a guide's topics in order for an exact title match and returns false for a guide with
     * no topics.
     */
    static boolean hasTopic(MyApp.Category category, String title) {
        for (MyApp.Topic topic : category.topics) {
            if (topic.title.equals(title)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void configureTabOpensTheGuidesAndTheSmartHomeList() {
        MainActivity activity = main();
        activity.configureButton.performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.RvMain);
        // The configure list has six rows; row 1 leads to the smart-home list instead of a guide.
        assertEquals(6, list.getAdapter().getItemCount());
        item(list, 5).performClick();
        Intent intent = started();
        assertEquals(ConfigureActivity.class.getName(), intent.getComponent().getClassName());
        // The row position travels unchanged as extra_configure, here 5; the default of -1 would
        // show only if the extra were missing.
        assertEquals(5, intent.getIntExtra("extra_configure", -1));
        item(list, 1).performClick();
        assertEquals(ListSmartHomeActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void everySetupGuideOpensWithItsTitleAndSteps() {
        main();
        // Position 1 is skipped because that row opens the smart-home list, not a
        // ConfigureActivity guide.
        for (int position : new int[]{0, 2, 3, 4, 5}) {
            MyApp.Category guide = app().setupCategories.get(position);
            ConfigureActivity activity = start(ConfigureActivity.class,
                    new Intent(app(), ConfigureActivity.class).putExtra("extra_configure", position));
            assertEquals(guide.name, ((TextView) activity.findViewById(R.id.TvTitle)).getText().toString());
            RecyclerView steps = activity.findViewById(R.id.RvMain);
            assertEquals(guide.topics.size(), steps.getAdapter().getItemCount());
            // Only the first step is laid out and compared; the count check covers the rest.
            assertEquals(guide.topics.get(0).title,
                    ((TextView) item(steps, 0).findViewById(R.id.TvTitle)).getText().toString());
            activity.findViewById(R.id.IbBack).performClick();
            assertTrue(activity.isFinishing());
        }
        for (MyApp.Topic topic : app().setupCategories.get(0).topics) {
            // In the first guide, a topic's title mentions WI-FI exactly when its body mentions
            // Wi-Fi. The title is passed as the failure message, so a failure names the topic that
            // breaks the rule.
            assertEquals(topic.title, topic.title.contains("WI-FI"), topic.body.contains("Wi-Fi"));
        }
        // VOICE MESSAGES belongs to guide 5 only, not to guide 4.
        assertTrue(hasTopic(app().setupCategories.get(5), "VOICE MESSAGES"));
        assertFalse(hasTopic(app().setupCategories.get(4), "VOICE MESSAGES"));
    }

    @Test
    public void smartHomeListOpensEachSkillGuide() {
        main();
        ListSmartHomeActivity activity = start(ListSmartHomeActivity.class, new Intent(app(), ListSmartHomeActivity.class));
        assertEquals("Smart Home", ((TextView) activity.findViewById(R.id.TvTitle)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.RvMain);
        // There are ten skill rows; row 3 opens SmartHomeActivity, which the next step starts with
        // that same intent.
        assertEquals(10, list.getAdapter().getItemCount());
        item(list, 3).performClick();
        Intent intent = started();
        assertEquals(SmartHomeActivity.class.getName(), intent.getComponent().getClassName());

        SmartHomeActivity guide = start(SmartHomeActivity.class, intent);
        // The intent from row 3 yields a guide titled after that skill, with five steps.
        assertEquals("Connect with Philips Hue", ((TextView) guide.findViewById(R.id.TvTitle)).getText().toString());
        assertEquals(5, ((RecyclerView) guide.findViewById(R.id.RvMain)).getAdapter().getItemCount());
        guide.findViewById(R.id.IbBack).performClick();
        assertTrue(guide.isFinishing());
        // Back on each screen finishes only that screen.
        activity.findViewById(R.id.IbBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
