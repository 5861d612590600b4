// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Hears the purchases asked for. */
public interface h {
    void d(e_2 billingResult, List<Purchase> purchases);
}
