// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.b.b.b.e.e;

import java.util.Collections;
import java.util.List;

/** Holds an empty list. */
public class l {
    public static final List<Object> f = Collections.emptyList();
}
