/*
 * Handles buying the single remove_ads product through a Play billing client. The singleton
 * constructor creates the client with this manager as its listener and binds to the billing
 * service in com.android.vending. launchBillingFlow builds the buy-intent extras, waits for the
 * bundle and starts ProxyBillingActivity. The methods c, d and e act only on a result whose a
 * field is 0: c queries SKU details into skuDetailsMap and then queries purchases. Purchases end
 * in handlePurchases, which sets MyApp's adsRemoved flag and sends a local broadcast.
 */
package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import c.a.a.a.b_2;
import c.a.a.a.c_2;
import c.a.a.a.d_2;
import c.a.a.a.e_2;
import c.a.a.a.f;
import c.a.a.a.g;
import c.a.a.a.h;
import c.a.a.a.i;
import c.a.a.a.m;
import c.a.a.a.n;
import c.a.a.a.o;
import c.a.a.a.p;
import c.a.a.a.q;
import c.a.a.a.r;
import c.a.a.a.s;
import c.a.a.a.u;
import c.a.a.a.v;
import c.a.a.a.x;
import c.b.b.b.e.e.a_2;
import c.b.b.b.e.e.l;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.obtetro.setupalexa.global.MyApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager implements g, f, c_2, h {
	public static BillingManager instance;

	/**
	 * Creates the instance lazily on the first call. It is synchronized so that racing first calls
	 * cannot each run the constructor, which registers a receiver and binds a service.
	 */
	public static synchronized BillingManager getInstance() {
		if (instance == null)
			instance = new BillingManager();

		return instance;
	}

	/**
	 * The only product IDs that c queries; handlePurchases compares against the same remove_ads
	 * literal.
	 */
	public static final List<String> removeAdsSkus = Collections.unmodifiableList(
			new ArrayList<String>() {{
				add("remove_ads");
			}});
	/**
	 * Filled by e, keyed by each SkuDetails' a() value; a successful query that returns a null
	 * list clears it.
	 */
	public Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
	public c.a.a.a.a_2 billingClient;

	/**
	 * Throws IllegalArgumentException when MyApp has no instance yet. Unless the client's a()
	 * already returns true, it runs the connection sequence. Every exit that does not end in a
	 * successful bind passes a result to c, which does nothing unless that result's code is 0.
	 */
	public BillingManager() {
		MyApp app = MyApp.getInstance();
		if (app == null) {
			throw new IllegalArgumentException("Please provide a valid Context.");
		}
		billingClient = new b_2(null, true, app, this);

		if (!billingClient.a()) {
			final b_2 billingClient_ = (b_2) billingClient;

			if (billingClient_.a()) {
				a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
				c(n.i);
				return;
			}

			if (billingClient_.a == 1) {
				a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
				c(n.c);
				return;
			}

			if (billingClient_.a == 3) {
				a_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
				c(n.j);
				return;
			}

			// The client's a field is set to 1 before binding, and it is put back to 0 below on
			// every path that does not return after a successful bind.
			billingClient_.a = 1;

			// Register the purchases-updated receiver only once
			q broadcastManager = billingClient_.d;
			p purchasesReceiver = broadcastManager.b;
			Context context = broadcastManager.a;
			IntentFilter purchasesUpdatedFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
			// Registration happens only while purchasesReceiver.b is false, and the flag is set
			// straight after, so a second setup skips it.
			if (!purchasesReceiver.b) {
				context.registerReceiver(purchasesReceiver.c_4.b, purchasesUpdatedFilter);
				purchasesReceiver.b = true;
			}

			a_2.e("BillingClient", "Starting in-app billing setup.");
			billingClient_.g = new m(billingClient_, this);

			Intent billingServiceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
			billingServiceIntent.setPackage("com.android.vending");
			List<ResolveInfo> intentServices = billingClient_.e.getPackageManager().queryIntentServices(billingServiceIntent, 0);
			// Only the first resolved service is tried; a null or empty list falls through to the
			// unavailable path.
			if (intentServices != null && !intentServices.isEmpty()) {
				ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;

				if (serviceInfo != null) {
					String packageName = serviceInfo.packageName;
					String className = serviceInfo.name;
					// Binding goes ahead only when that service belongs to com.android.vending and
					// has a class name. Anything else falls through to the unavailable path.
					if (!"com.android.vending".equals(packageName) || className == null) {
						a_2.f("BillingClient", "The device doesn't have valid Play Store.");
					} else {
						ComponentName component = new ComponentName(packageName, className);
						Intent intent3 = new Intent(billingServiceIntent);
						intent3.setComponent(component);
						intent3.putExtra("playBillingLibraryVersion", billingClient_.b);

						// A true return from bindService ends the constructor with the a field
						// still at 1 and without calling c.
						if (billingClient_.e.bindService(intent3, billingClient_.g, 1)) {
							a_2.e("BillingClient", "Service was bonded successfully.");
							return;
						}

						a_2.f("BillingClient", "Connection to Billing service is blocked.");
					}
				}
			}

			// Reached when no service resolves, the package check fails, or bindService returns
			// false.
			billingClient_.a = 0;
			a_2.e("BillingClient", "Billing service unavailable on device.");
			c(n.b);
		}
	}

	/**
	 * Returns an integer code. On each refusal, the result object goes to the client's c and its a
	 * field is returned. On success, n.i's code is returned after ProxyBillingActivity starts. The
	 * first SkuDetails supplies the item type, the package name and the item handed to the intent
	 * task, while any others travel only as additionalSkus. The calling thread blocks for up to
	 * 5000 ms on the future.
	 */
	public int launchBillingFlow(Activity activity, d_2 billingFlowParams) {
		final b_2 billingClient_ = (b_2) billingClient;
		e_2 billingResult;

		if (!billingClient_.a()) {
			billingResult = n.j;
			billingClient_.c(billingResult);
			return billingResult.a;
		}

		ArrayList<SkuDetails> skuDetailsList = new ArrayList<>(billingFlowParams.f);
		SkuDetails skuDetails = skuDetailsList.get(0);
		final String skuType = skuDetails.b();

		if (skuType.equals("subs") && !billingClient_.h) {
			a_2.f("BillingClient", "Current client doesn't support subscriptions.");
			billingResult = n.l;
			billingClient_.c(billingResult);
			return billingResult.a;
		}

		// If any of these params is set, the client's j flag is required; that same flag chooses
		// the extras-bundle path below.
		boolean betterIcon = (billingFlowParams.g || (billingFlowParams.b != null) || (billingFlowParams.d != null) || (billingFlowParams.e != 0) || billingFlowParams.a);

		if (betterIcon && !billingClient_.j) {
			a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
			billingResult = n.f;
			billingClient_.c(billingResult);
			return billingResult.a;
		}

		if (skuDetailsList.size() > 1 && !billingClient_.o) {
			a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
			billingResult = n.m;
			billingClient_.c(billingResult);
			return billingResult.a;
		}

		// Joins each SkuDetails' string form with ", ", so two items give "A, B". The text is
		// reused in the timeout and exception messages.
		String logSkus = "";
		for (int i = 0; i < skuDetailsList.size(); i++) {
			logSkus = new StringBuilder(String.valueOf(logSkus)).append(String.valueOf(skuDetailsList.get(i))).toString();

			if (i < skuDetailsList.size() - 1) {
				logSkus = new StringBuilder(String.valueOf(logSkus)).append(", ").toString();
			}

		}
		int logSkusLen = String.valueOf(logSkus).length();
		int skuTypeLen = skuType.length();
		a_2.e("BillingClient",
				new StringBuilder(41 + logSkusLen + skuTypeLen).append("Constructing buy intent for ").append(logSkus).append(", item type: ").append(skuType).toString());

		Future future;
		// With j set, a full extras bundle goes to task x. Otherwise task r gets only the first
		// SkuDetails and its type.
		if (billingClient_.j) {
			boolean supportsApiVersion9 = billingClient_.k;
			boolean pendingPurchasesEnabled = billingClient_.p;
			String libraryVersion = billingClient_.b;
			Bundle buyIntentBundle = new Bundle();
			buyIntentBundle.putString("playBillingLibraryVersion", libraryVersion);
			// Each optional extra is added only when it is set, so unset params add no keys.
			if (billingFlowParams.e != 0) {
				buyIntentBundle.putInt("prorationMode", billingFlowParams.e);
			}
			if (!TextUtils.isEmpty(billingFlowParams.b)) {
				buyIntentBundle.putString("accountId", billingFlowParams.b);
			}
			if (!TextUtils.isEmpty(billingFlowParams.d)) {
				buyIntentBundle.putString("obfuscatedProfileId", billingFlowParams.d);
			}
			if (billingFlowParams.g) {
				buyIntentBundle.putBoolean("vr", true);
			}
			if (!TextUtils.isEmpty(null)) {
				buyIntentBundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
			}
			if (!TextUtils.isEmpty(billingFlowParams.c)) {
				buyIntentBundle.putString("oldSkuPurchaseToken", billingFlowParams.c);
			}
			if (!TextUtils.isEmpty(null)) {
				buyIntentBundle.putString("oldSkuPurchaseId", null);
			}
			if (!TextUtils.isEmpty(null)) {
				buyIntentBundle.putString("paymentsPurchaseParams", null);
			}
			// enablePendingPurchases is added only when both the k and p flags of the client are
			// true.
			if (supportsApiVersion9 && pendingPurchasesEnabled) {
				buyIntentBundle.putBoolean("enablePendingPurchases", true);
			}
			ArrayList<String> skuDetailsTokens = new ArrayList<>();
			ArrayList<String> skuIDTokens = new ArrayList<>();
			ArrayList<String> skuIDs = new ArrayList<>();
			ArrayList<Integer> skuOfferTypeLit = new ArrayList<>();
			ArrayList<String> serializedDocIds = new ArrayList<>();

			int skuDetailsSize = skuDetailsList.size();
			boolean pedingContains = false;
			boolean ofersArrayContains = false;
			boolean skuLiteNonZero = false;
			boolean docIdContainsText = false;

			// One pass fills four lists in the same order as skuDetailsList. Each of those lists
			// is added to the bundle only if at least one entry is non-empty or nonzero.
			// skuDetailsTokens holds only the non-empty tokens, so its positions may not match the
			// SKUs.
			for (int i = 0; i < skuDetailsSize; i++) {
				SkuDetails sku = skuDetailsList.get(i);
				String skuTokenId;
				if (!sku.b.optString("skuDetailsToken").isEmpty()) {
					skuTokenId = sku.b.optString("skuDetailsToken");
					skuDetailsTokens.add(skuTokenId);
				}

				String offerIdToken = "";
				// The offer_id_token is parsed from the raw JSON in sku.a, while the other fields
				// are read from sku.b. A parse failure leaves the token empty, but an entry is
				// still added so the list stays aligned.
				try {
					offerIdToken = new JSONObject(sku.a).optString("offer_id_token");
				} catch (JSONException ignore) {
				}

				String skuID = sku.b.optString("offer_id");
				int skuLite = sku.b.optInt("offer_type");
				String docId = sku.b.optString("serializedDocid");

				skuIDTokens.add(offerIdToken);

				if (!TextUtils.isEmpty(offerIdToken)) {
					ofersArrayContains = true;
				}

				skuIDs.add(skuID);

				if (!TextUtils.isEmpty(skuID)) {
					pedingContains = true;
				}

				skuOfferTypeLit.add(skuLite);
				skuLiteNonZero |= skuLite != 0;

				if (!TextUtils.isEmpty(docId)) {
					docIdContainsText = true;
				}
				serializedDocIds.add(docId);
			}

			if (!skuDetailsTokens.isEmpty()) {
				buyIntentBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
			}
			// Offer tokens need the client's m flag. Without it the flow is refused with n.g's
			// code before anything is submitted.
			if (ofersArrayContains) {
				if (!billingClient_.m) {
					billingResult = n.g;
					billingClient_.c(billingResult);
					return billingResult.a;
				}

				buyIntentBundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuIDTokens);
			}
			if (pedingContains) {
				buyIntentBundle.putStringArrayList("SKU_OFFER_ID_LIST", skuIDs);
			}
			if (skuLiteNonZero) {
				buyIntentBundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferTypeLit);
			}
			if (docIdContainsText) {
				buyIntentBundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
			}
			boolean hasPackage = false;
			if (!TextUtils.isEmpty(skuDetails.c())) {
				buyIntentBundle.putString("skuPackageName", skuDetails.c());
				hasPackage = true;
			}
			if (!TextUtils.isEmpty(null)) {
				buyIntentBundle.putString("accountName", null);
			}
			// The first SKU is the main item, so the additional lists start at index 1; three
			// items put items 2 and 3 here, with their types.
			if (skuDetailsList.size() > 1) {
				ArrayList<String> skusToPurchaseInAppend = new ArrayList<>(skuDetailsList.size() - 1);
				ArrayList<String> skuTypesAppend = new ArrayList<>(skuDetailsList.size() - 1);
				for (int i = 1; i < skuDetailsList.size(); i++) {
					skusToPurchaseInAppend.add(skuDetailsList.get(i).a());
					skuTypesAppend.add(skuDetailsList.get(i).b());
				}
				buyIntentBundle.putStringArrayList("additionalSkus", skusToPurchaseInAppend);
				buyIntentBundle.putStringArrayList("additionalSkuTypes", skuTypesAppend);
			}
			// A PROXY_PACKAGE extra on the launching activity's intent is forwarded along with
			// that package's versionName. If the package isn't found, the literal "package not
			// found" is sent instead.
			if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
				String packageName = activity.getIntent().getStringExtra("PROXY_PACKAGE");
				buyIntentBundle.putString("proxyPackage", packageName);

				try {
					buyIntentBundle.putString("proxyPackageVersion", billingClient_.e.getPackageManager().getPackageInfo(packageName, 0).versionName);
				} catch (PackageManager.NameNotFoundException ignore) {
					buyIntentBundle.putString("proxyPackageVersion", "package not found");
				}
			}
			// The version is chosen in priority order: 15 when n_2 is set and skuPackageName was
			// added, else 9 when k is set, else 7 for the g param, else 6.
			int buyApiVersion;
			if (billingClient_.n_2 && hasPackage) {
				buyApiVersion = 15;
			} else if (billingClient_.k) {
				buyApiVersion = 9;
			} else if (billingFlowParams.g) {
				buyApiVersion = 7;
			} else {
				buyApiVersion = 6;
			}

			future = billingClient_.e(new x(billingClient_, buyApiVersion, skuDetails, skuType, billingFlowParams, buyIntentBundle), 5000L, null, billingClient_.c_4);
		} else {
			future = billingClient_.e(new r(billingClient_, skuDetails, skuType), 5000L, null, billingClient_.c_4);
		}
		try {
			// Waits at most 5000 ms. A timeout or cancellation returns n.k's code, and any other
			// exception returns n.j's code.
			final Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
			int responseCode = a_2.a(buyIntentBundle, "BillingClient");
			a_2.d(buyIntentBundle, "BillingClient");
			// A nonzero code read from the bundle is wrapped in a new result object, so the caller
			// receives that code unchanged.
			if (responseCode != 0) {
				a_2.f("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
				billingResult = new e_2();
				billingResult.a = responseCode;
				billingClient_.c(billingResult);
				return billingResult.a;
			}

			// The BUY_INTENT PendingIntent is passed to ProxyBillingActivity, which the given
			// activity starts. This method returns before the purchase finishes.
			Intent intent = new Intent(activity, ProxyBillingActivity.class);
			intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
			activity.startActivity(intent);

			return n.i.a;
		} catch (TimeoutException | CancellationException timeout) {
			logSkus = String.valueOf(logSkus);
			a_2.f("BillingClient",
					new StringBuilder((68 + logSkus.length())).append("Time out while launching billing flow: ; for sku: ").append(logSkus).append("; try to reconnect").toString());
			billingResult = n.k;
			billingClient_.c(billingResult);
			return billingResult.a;
		} catch (Exception e) {
			logSkus = String.valueOf(logSkus);
			a_2.f("BillingClient",
					new StringBuilder((69 + logSkus.length())).append("Exception while launching billing flow: ; for sku: ").append(logSkus).append("; try to reconnect").toString());
			billingResult = n.j;
			billingClient_.c(billingResult);
			return billingResult.a;
		}
	}

	/**
	 * Ignores any result with a nonzero code. Otherwise it submits a details query for
	 * removeAdsSkus as type inapp (task s) and then a purchases query (task i). It waits on
	 * neither future, so the second query is submitted without waiting for the first to finish.
	 */
	public void c(e_2 billingResult) {
		if (billingResult.a != 0) {
			return;
		}

		final ArrayList<String> skuList = new ArrayList<>(removeAdsSkus);
		final b_2 billingClient_ = (b_2) billingClient;
		final String finalSkuType = "inapp";

		Future future;
		if (!billingClient_.a()) {
			e(n.j, null);
		} else if (TextUtils.isEmpty(finalSkuType)) {
			a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
			e(n.e, null);
		} else {
			ArrayList<o> queryRequest = new ArrayList<>();
			// removeAdsSkus is unmodifiable and holds only remove_ads, so this exception is never
			// thrown.
			for (String sku : skuList) {
				if (TextUtils.isEmpty(sku)) {
					throw new IllegalArgumentException("SKU must be set.");
				}
				queryRequest.add(new o(sku));
			}
			future = billingClient_.e(new s(billingClient_, finalSkuType, queryRequest, this), 30000L, new v(this), billingClient_.b());

			// If submission returns no future, e receives the client's d() result with a null
			// list.
			if (future == null) {
				e(billingClient_.d(), null);
			}
		}

		b_2 billingClient_2 = (b_2) billingClient;
		// If the client is not ready, or if submitting the purchases task returns null,
		// handlePurchases receives l.f instead.
		if (!billingClient_2.a()) {
			e_2 billingResult_ = n.j;
			handlePurchases((List) l.f);
		} else if (TextUtils.isEmpty(finalSkuType)) {
			a_2.f("BillingClient", "Please provide a valid SKU type.");
			e_2 billingResult_ = n.e;
			handlePurchases((List) l.f);
		} else {

			future = billingClient_2.e(new i(billingClient_2, finalSkuType, this), 30000L, new u(this), billingClient_2.b());

			if (future == null) {
				billingClient_2.d();
				handlePurchases((List) l.f);
			}
		}

	}

	/**
	 * Returns on a null result or a nonzero code. With code 0, the list goes to handlePurchases,
	 * which itself returns at once on null.
	 */
	public void d(e_2 receivedBillingResult, List<Purchase> receivedPurchases) {
		if (receivedBillingResult == null) {
			return;
		}

		if (receivedBillingResult.a == 0) {

			if (receivedPurchases == null) {
				List<Purchase> purchases = null;
				handlePurchases(purchases);
			} else {
				handlePurchases(receivedPurchases);
			}
		}
	}

	/**
	 * A nonzero code leaves the map untouched. With code 0, a null list clears the map. Otherwise
	 * each SkuDetails is stored under its a() value, and a later item with the same key replaces
	 * an earlier one.
	 */
	public void e(e_2 billingResult, List<SkuDetails> skuDetailsList) {
		if (billingResult.a != 0) {
			return;
		}

		if (skuDetailsList == null) {
			skuDetailsMap.clear();
			return;
		}

		for (SkuDetails skuDetails : skuDetailsList) {
			skuDetailsMap.put(skuDetails.a(), skuDetails);
		}
	}

	/**
	 * Product IDs come from the productIds array in purchase.c, or from the single productId key
	 * when that array is absent. Only the first ID is compared. Each matching purchase sets the
	 * flag and sends its own broadcast.
	 */
	public final void handlePurchases(List<Purchase> purchases) {
		if (purchases == null)
			return;

		for (Purchase purchase : purchases) {
			ArrayList<String> skus = new ArrayList<>();
			if (purchase.c.has("productIds")) {
				JSONArray productIds = purchase.c.optJSONArray("productIds");
				if (productIds != null) {
					for (int i = 0; i < productIds.length(); i++) {
						skus.add(productIds.optString(i));
					}
				}
			} else if (purchase.c.has("productId")) {
				skus.add(purchase.c.optString("productId"));
			}
			if (skus.get(0).equals("remove_ads")) {
				// The flag is set before the broadcast, so any receiver that reads MyApp's flag
				// already sees true. TodayFragment.updateAd collapses its ad container while the
				// flag is true.
				MyApp.getInstance().adsRemoved = true;

				// Send the billing broadcast through the local broadcast manager
				Intent intent = new Intent("net.obtetro.setupalexa.constant.broadcast.processbilling");
				LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
			}
		}
	}
}
