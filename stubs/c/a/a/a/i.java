// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

import java.util.concurrent.Callable;

/** Asks the store for the purchases; with no store service here it answers unavailable. */
public class i implements Callable<Void> {
    public final b_2 a;
    public final String b;
    public final h c;

    public i(b_2 a, String b, h c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Void call() {
        a.c_4.post(() -> c.d(n.b, null));
        return null;
    }
}
