// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

/** The billing client. */
public abstract class a_2 {
    /** Whether the client is connected and ready. */
    public abstract boolean a();
}
