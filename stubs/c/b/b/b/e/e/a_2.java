// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.b.b.b.e.e;

import android.os.Bundle;
import android.util.Log;

/** Log and bundle helpers. */
public class a_2 {
    /** The response code in the bundle; 6 (ERROR) when there is no bundle. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    /** The debug message in the bundle, or "". */
    public static String d(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        Log.i(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
