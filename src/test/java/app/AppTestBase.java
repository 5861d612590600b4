/*
 * Gives the Robolectric tests shared helpers. They build activities through their whole start-up,
 * drain the main looper, read the next started intent, lay out a RecyclerView so its rows exist,
 * and compare drawables. Billing state is reset after every test.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import billing.BillingManager;

import net.obtetro.setupalexa.activity.MainActivity;
import net.obtetro.setupalexa.global.MyApp;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Shared steps of the app's tests: start screens as Android would, lay lists out, tap rows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void forgetBilling() {
        // Each test's MyApp sets billing up anew.
        BillingManager.instance = null;
    }

    public static MyApp app() {
        return MyApp.getInstance();
    }

    public static void idle() {
        // Runs every task queued on the main looper, so posted UI work finishes before a test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static Intent started() {
        // Each call consumes one recorded start, so it returns null once none are left.
        return shadowOf(app()).getNextStartedActivity();
    }

    public static View item(RecyclerView list, int position) {
        // Measuring at 1080 by 20000 pixels and laying out makes the list bind its rows; without
        // layout, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static boolean shows(Drawable drawable, int resId) {
        // Drawables loaded from the same resource share a ConstantState, so this tells which image
        // a view shows.
        return drawable.getConstantState() == ContextCompat.getDrawable(app(), resId).getConstantState();
    }
}
