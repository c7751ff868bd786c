/*
 * Stand-in for Play Billing's client (com.android.billingclient:billing, whose other classes are served and used).
 * The served client binds to the Play Store's billing service, which this host has not, so it could only answer
 * "billing unavailable". In its place this class answers as a store would that knows the app's products
 * (CATALOGUE) and the purchases a test adds (addPurchase), and in which nobody can pay: every purchase flow ends
 * with ERROR and nothing bought. Only the members the app calls.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The products the store offers: id, type, title, price in micro euros. */
    private static final Object[][] CATALOGUE = {
            {"de.pelreza.premium.aktiensensor.monthly", SkuType.SUBS, "Aktien-Sensor", 9_990_000L},
            {"de.pelreza.premium.adfree.monthly", SkuType.SUBS, "Werbefrei", 2_990_000L},
            {"stockreport_single", SkuType.INAPP, "Aktienreport", 9_990_000L},
            {"stockreport_day", SkuType.INAPP, "Aktienreport", 9_990_000L},
    };

    /** Purchases the store lists, by purchase token. */
    private static final Map<String, Purchase> PURCHASES = new ConcurrentHashMap<>();

    /** Lets a test own a product: the store lists this purchase until it is consumed. Tests only. */
    public static void addPurchase(String productId, String purchaseToken) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.standin-" + Math.abs(purchaseToken.hashCode()))
                    .put("packageName", "de.pelreza")
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", purchaseToken)
                    .put("acknowledged", true)
                    .put("autoRenewing", true);
            PURCHASES.put(purchaseToken, new Purchase(json.toString(), ""));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Forgets the purchases tests added. Tests only. */
    public static void clearPurchases() {
        PURCHASES.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    /** Lists every purchase; the store keeps no item type apart. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>(PURCHASES.values()));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (Object[] product : CATALOGUE) {
                if (product[1].equals(params.getSkuType()) && params.getSkusList().contains((String) product[0])) {
                    long micros = (Long) product[3];
                    details.add(new SkuDetails(new JSONObject()
                            .put("productId", product[0])
                            .put("type", product[1])
                            .put("title", product[2])
                            .put("description", product[2])
                            .put("price", String.format(Locale.GERMANY, "%.2f €", micros / 1_000_000.0))
                            .put("price_amount_micros", micros)
                            .put("price_currency_code", "EUR")
                            .toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    /** The catalogue products asked for, each with one monthly offer (subscriptions) or a one-time price. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        try {
            for (Object asked : (Iterable<?>) params.zza()) {
                QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) asked;
                for (Object[] p : CATALOGUE) {
                    if (p[0].equals(product.zza()) || p[0].equals(product.zzb())) {
                        String price = String.format(Locale.GERMANY, "%.2f €", (Long) p[3] / 1_000_000.0);
                        JSONObject json = new JSONObject().put("productId", p[0]).put("type", p[1]).put("title", p[2])
                                .put("name", p[2]).put("description", p[2]);
                        JSONObject phase = new JSONObject().put("priceAmountMicros", p[3]).put("priceCurrencyCode", "EUR")
                                .put("formattedPrice", price).put("billingPeriod", "P1M").put("recurrenceMode", 1).put("billingCycleCount", 0);
                        if (SkuType.SUBS.equals(p[1])) {
                            json.put("subscriptionOfferDetails", new org.json.JSONArray().put(new JSONObject().put("offerIdToken", "offer-" + p[0])
                                    .put("basePlanId", "monthly").put("offerTags", new org.json.JSONArray())
                                    .put("pricingPhases", new org.json.JSONArray().put(phase))));
                        } else {
                            json.put("oneTimePurchaseOfferDetails", phase);
                        }
                        details.add(new ProductDetails(json.toString()));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    /** The flow opens, and ends as Play reports a purchase that did not go through. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onPurchasesUpdated(result(BillingResponseCode.ERROR, "The stand-in store takes no payment."), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(PURCHASES.containsKey(params.getPurchaseToken())
                ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase."));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        responseListener.onConsumeResponse(PURCHASES.remove(params.getPurchaseToken()) != null
                ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase."),
                params.getPurchaseToken());
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
