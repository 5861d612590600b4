// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

/** A billing result; a is its response code (0 OK). */
public class e_2 {
    public int a;
}
