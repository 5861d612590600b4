// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

/** The product details query timed out. */
public class v implements Runnable {
    public final f a;

    public v(f a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.e(n.k, null);
    }
}
