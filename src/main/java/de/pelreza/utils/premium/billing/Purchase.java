package de.pelreza.utils.premium.billing;

import org.json.JSONException;

/**
 * A Play purchase read back from its original JSON, as stored with a stock report or found in the
 * inventory.
 */
public class Purchase extends com.android.billingclient.api.Purchase {

    /**
     * @param itemType  in-app or subscription; Play's purchase JSON already tells the item apart
     * @param json      the purchase's original JSON
     * @param signature the purchase's signature, may be null or empty
     */
    public Purchase(String itemType, String json, String signature) throws JSONException {
        super(json, signature);
    }
}
