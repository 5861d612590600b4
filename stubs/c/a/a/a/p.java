// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the store's purchase updates. With no store to vouch for a purchase, the stand-in hands
 * on the response code alone and no purchases.
 */
public class p extends BroadcastReceiver {
    public final g a;
    public boolean b;
    public final q c_4;

    public p(q c_4, g a) {
        this.c_4 = c_4;
        this.a = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        e_2 result = new e_2();
        result.a = c.b.b.b.e.e.a_2.a(intent.getExtras(), "BillingBroadcastManager");
        a.d(result, null);
    }
}
