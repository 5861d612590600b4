// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

/** Hears the end of the billing setup. */
public interface c_2 {
    void c(e_2 billingResult);
}
