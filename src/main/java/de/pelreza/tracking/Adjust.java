/*
 * Reports a completed purchase to the Adjust SDK as a revenue event priced from the billing SKU
 * details. It then writes the same purchase to the app journal, tagged as Adjust tracking.
 */
package de.pelreza.tracking;

import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.SkuDetails;

import de.pelreza.model.geek.TrackingType;
import de.pelreza.utils.Journal;
import de.pelreza.utils.premium.billing.BillingExtKt;

import java.util.HashMap;

public class Adjust {

    public
    static void trackPurchaseEvent(SkuDetails skuDetail) {
        AdjustEvent event = new AdjustEvent("vs63km");
        double priceValue = BillingExtKt.getPriceValue(skuDetail);
        String priceCurrencyCode = skuDetail.getPriceCurrencyCode();
        event.setRevenue(priceValue, priceCurrencyCode);
        com.adjust.sdk.Adjust.trackEvent(event);

        // The journal value joins price and currency with no separator, so a price of 4.99 in EUR
        // is logged as "4.99EUR".
        Journal.INSTANCE.logTracking("Purchase", true, priceValue + priceCurrencyCode, new HashMap<String, Object>(), TrackingType.ADJUST);

    }
}
