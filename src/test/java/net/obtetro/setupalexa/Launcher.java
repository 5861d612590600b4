/*
 * Builds MainActivity with Robolectric's setup(), prints the three tab labels, then forces one
 * layout pass on the RvMain grid at a fixed size and prints the TvName text of each category item
 * that this layout produced.
 */
package net.obtetro.setupalexa;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.obtetro.setupalexa.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host as Android would (the manifest's MyApp, then the launcher
 * MainActivity through its lifecycle) and prints what the first screen shows. Not a test: run it
 * with mvn -B test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Tabs: " + activity.categoryButton.getText() + " | " + activity.todayButton.getText()
                + " | " + activity.configureButton.getText());
        RecyclerView grid = activity.findViewById(R.id.RvMain);
        // A RecyclerView creates its item views only during layout, so without this measure and
        // layout at 1080 by 5000 px the loop would find no children; only the items that fit
        // within 5000 px are printed.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) grid.getChildAt(i);
            System.out.println("Category: " + ((TextView) item.findViewById(R.id.TvName)).getText());
        }
    }
}
