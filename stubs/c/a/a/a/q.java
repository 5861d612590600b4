// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

import android.content.Context;

/** Holds the context and the purchases receiver. */
public class q {
    public final Context a;
    public final p b;

    public q(Context a, g listener) {
        this.a = a;
        this.b = new p(this, listener);
    }
}
