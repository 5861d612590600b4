// Stand-in for the ads SDK's load error: the ad service is not rebuilt.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
