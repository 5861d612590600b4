// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, kept as the store's JSON. */
public class Purchase {
    public final JSONObject c;

    /**
     * Takes the JSON alone; the library's constructor also takes the signature.
     */
    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }
}
