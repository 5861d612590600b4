// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/** The buy flow's parameters; f holds the products to buy. */
public class d_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f = new ArrayList<>();
    public boolean g;
}
