// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Asks the store for a buy intent with extra params; with no store service here it answers unavailable. */
public class x implements Callable<Bundle> {
    public final b_2 a;
    public final int b;
    public final SkuDetails c;
    public final String d;
    public final d_2 e;
    public final Bundle f;

    public x(b_2 a, int b, SkuDetails c, String d, d_2 e, Bundle f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public Bundle call() {
        return new r(a, c, d).call();
    }
}
