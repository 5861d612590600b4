// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

/** A product id to ask the store about. */
public class o {
    public final String a;

    public o(String a) {
        this.a = a;
    }
}
