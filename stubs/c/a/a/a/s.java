// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

/** Asks the store for product details; with no store service here it answers unavailable. */
public class s implements Callable<Void> {
    public final b_2 a;
    public final String b;
    public final List<o> c;
    public final f d;

    public s(b_2 a, String b, List<o> c, f d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public Void call() {
        a.c_4.post(() -> d.e(n.b, null));
        return null;
    }
}
