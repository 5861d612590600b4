// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Hears the product details asked for. */
public interface f {
    void e(e_2 billingResult, List<SkuDetails> skuDetailsList);
}
