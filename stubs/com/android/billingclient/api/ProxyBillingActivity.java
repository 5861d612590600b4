// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/** Would show the store's buy screen; the stand-in has none and closes. */
public class ProxyBillingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing at once with no setResult gives any caller RESULT_CANCELED.
        finish();
    }
}
