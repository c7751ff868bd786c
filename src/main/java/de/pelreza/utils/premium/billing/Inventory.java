package de.pelreza.utils.premium.billing;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What Play Billing reported for this user: the product details (prices) and the purchases, each
 * by product id (SKU).
 */
public class Inventory {
    private final Map<String, SkuDetails> mSkuMap = new HashMap<>();
    private final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    public Inventory() {
    }

    /** Null when Play reported no details for the SKU. */
    public SkuDetails getSkuDetails(String sku) {
        return mSkuMap.get(sku);
    }

    /** Null when the user owns no purchase of the SKU. */
    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    public List<com.android.billingclient.api.Purchase> getAllPurchases() {
        return new ArrayList<>(mPurchaseMap.values());
    }

    public void addAllPurchases(List<com.android.billingclient.api.Purchase> purchases) throws JSONException {
        for (com.android.billingclient.api.Purchase p : purchases) {
            // A purchase of several products is filed under each of them.
            for (String sku : p.getProducts()) {
                mPurchaseMap.put(sku, new Purchase("", p.getOriginalJson(), p.getSignature()));
            }
        }
    }

    public void addAllSkuDetails(List<com.android.billingclient.api.SkuDetails> skuDetailsList) throws JSONException {
        for (com.android.billingclient.api.SkuDetails d : skuDetailsList) {
            if (d != null) {
                mSkuMap.put(d.getSku(), new SkuDetails(d.getType(), d.getOriginalJson()));
            }
        }
    }
}
