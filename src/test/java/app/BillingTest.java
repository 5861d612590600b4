/*
 * Drives BillingManager under Robolectric, where no store is connected. Start-up leaves billing
 * unavailable and ads on. Purchase lists built from JSON are fed to BillingManager.d, and the
 * settings remove-ads row is tapped after the client fields have been set by hand. The tests read
 * the outcome from MyApp.adsRemoved, the ad containers' heights, the interstitial getters and the
 * BillingClient log.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import billing.BillingManager;

import c.a.a.a.b_2;
import c.a.a.a.n;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.Collections;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.MainActivity;
import net.obtetro.setupalexa.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class BillingTest extends AppTestBase {

    /**
     * Wraps Purchase's JSON constructor; the throws clause lets each test build purchases from
     * literal JSON.
     */
    static Purchase purchase(String json) throws Exception {
        return new Purchase(json);
    }

    @Test
    public void startSetsBillingUpWhichEndsUnavailableSoAdsStay() {
        main();
        b_2 client = (b_2) BillingManager.getInstance().billingClient;
        assertEquals(0, client.a);
        assertFalse(client.a());
        assertTrue(client.d.b.b);
        assertTrue(BillingManager.getInstance().skuDetailsMap.isEmpty());
        assertFalse(app().adsRemoved);
    }

    @Test
    public void removeAdsPurchaseCollapsesTheAdAreaOfEveryOpenScreen() throws Exception {
        MainActivity main = main();
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
        // The layout params objects are kept from before the purchase, so the later height checks
        // show that these same objects had their height changed in place.
        ViewGroup.LayoutParams mainAd = main.findViewById(R.id.LayAd).getLayoutParams();
        ViewGroup.LayoutParams settingsAd = settings.findViewById(R.id.LayAd).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, settingsAd.height);

        // A single remove_ads purchase, named with the productId key, is enough to set adsRemoved
        // and collapse every open screen's ad area.
        BillingManager.getInstance().d(n.i, Collections.singletonList(purchase("{\"productId\":\"remove_ads\"}")));
        idle();
        assertTrue(app().adsRemoved);
        assertEquals(0, mainAd.height);
        assertEquals(0, settingsAd.height);
        assertNull(app().getInterstitialAd());
        assertNull(app().getInterstitialAdRandomly());
    }

    @Test
    public void onlyAnOkRemoveAdsPurchaseRemovesAds() throws Exception {
        main();
        BillingManager billing = BillingManager.getInstance();
        // Four updates must not count here: a remove_ads purchase with n.b instead of n.i, a null
        // list, a purchase of another product, and a bare PURCHASES_UPDATED broadcast.
        billing.d(n.b, Collections.singletonList(purchase("{\"productId\":\"remove_ads\"}")));
        billing.d(n.i, null);
        billing.d(n.i, Collections.singletonList(purchase("{\"productIds\":[\"other\"]}")));
        app().sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        idle();
        assertFalse(app().adsRemoved);
        // The productIds array form also matches. With it, adsRemoved turns true without idle(),
        // so the update is handled at once.
        billing.d(n.i, Arrays.asList(purchase("{\"productIds\":[\"remove_ads\"]}")));
        assertTrue(app().adsRemoved);
    }

    @Test
    public void removeAdvertsStartsTheBuyFlowWhichBuysNothingHere() throws Exception {
        main();
        BillingManager billing = BillingManager.getInstance();
        b_2 client = (b_2) billing.billingClient;
        // As if the store had connected and described the product.
        client.a = 2;
        client.g = new c.a.a.a.m(client, billing);
        // The key matches the productId in the JSON; type inapp marks a one-time product.
        billing.skuDetailsMap.put("remove_ads", new SkuDetails("{\"productId\":\"remove_ads\",\"type\":\"inapp\"}"));
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
        item((RecyclerView) settings.findViewById(R.id.RvMain), 1).performClick();
        // With no store behind the client, the flow ends in a logged error with response code 3
        // and starts no activity.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.startsWith("Unable to buy item, Error response code: 3")));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(app().adsRemoved);
    }
}
