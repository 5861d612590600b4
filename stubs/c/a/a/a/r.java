// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Asks the store for a buy intent; with no store service here it answers unavailable. */
public class r implements Callable<Bundle> {
    public final b_2 a;
    public final SkuDetails b;
    public final String c;

    public r(b_2 a, SkuDetails b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Bundle call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", n.b.a);
        return bundle;
    }
}
