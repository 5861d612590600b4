// Stand-in for the ads SDK's setup: the ad service is not rebuilt, so there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here; the SDK starts its services.
     */
    public static void initialize(Context context) {
    }
}
