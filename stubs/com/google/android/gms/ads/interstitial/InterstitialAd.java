// Stand-in for the ads SDK's interstitial ad: the ad service is not rebuilt. Every load hands on
// an ad; showing it reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import c.b.b.b.a.j;

public class InterstitialAd {
    public j callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    /** Sets the full-screen content callback. */
    public void b(j callback) {
        this.callback = callback;
    }

    /** Shows the ad. */
    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
