// Stand-in for the ads SDK's ad error: the ad service is not rebuilt.
package com.google.android.gms.ads;

/**
 * Has no code, message or domain, which the SDK's AdError carries.
 */
public class AdError {
}
