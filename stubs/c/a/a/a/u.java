// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

/** The purchases query timed out. */
public class u implements Runnable {
    public final h a;

    public u(h a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.d(n.k, null);
    }
}
