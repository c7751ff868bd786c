/*
 * Extends the billing library's SkuDetails and parses the same JSON again into fields for sku,
 * display price, price in micros, numeric price and currency code. parsePriceToDouble turns the
 * micros string into a decimal by placing a point six digits from the end.
 */
package de.pelreza.utils.premium.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails extends com.android.billingclient.api.SkuDetails {
    String mSku;
    String mPrice;
    String mPriceAmountMicros;
    Double mPriceValue;
    String mPriceCurrencyCode;
    String mJson;
    /**
     * ctor
     * @param productType product type, not used
     * @param jsonSkuDetails the skuDetails json
     * @throws JSONException
     */
    public SkuDetails(String productType, String jsonSkuDetails) throws JSONException {
        // The superclass constructor parses the string first; it and new JSONObject both throw
        // JSONException on invalid JSON.
        super(jsonSkuDetails);
        mJson = jsonSkuDetails;
        JSONObject o = new JSONObject(mJson);
        mSku = o.optString("productId");
        o.optString("type");
        mPrice = o.optString("price");
        // optString gives an empty string for a missing key, which parsePriceToDouble turns into
        // 0.0.
        mPriceAmountMicros = o.optString("price_amount_micros");
        // Must run after mPriceAmountMicros is set, since the parse reads that field.
        mPriceValue = parsePriceToDouble();
        mPriceCurrencyCode = o.optString("price_currency_code");
        o.optString("title");
        o.optString("description");
    }

    public String getSku() { return mSku; }
    public String getPrice() { return mPrice; }
    public Double getPriceValue() { return mPriceValue; }
    public String getmPriceCurrencyCode() { return mPriceCurrencyCode; }

    @Override
    public String toString() {
        return "SkuDetails:" + mJson;
    }

    /**
     * E.g. "1990000" becomes "1.990000", i.e. 1.99; a non-numeric string makes parseDouble throw
     * NumberFormatException out of the constructor.
     */
    private Double parsePriceToDouble(){
        if(mPriceAmountMicros != null) {
            String price;
            // Exactly six digits put the point first: "990000" becomes ".990000", which
            // parseDouble reads as 0.99.
            if (mPriceAmountMicros.length() >= 6) {
                StringBuilder priceStringBuilder = new StringBuilder(mPriceAmountMicros);
                priceStringBuilder.insert(mPriceAmountMicros.length() - 6, ".");
                price = priceStringBuilder.toString();
            } else if (mPriceAmountMicros.length() == 5) {
                // Five digits need a leading "0.0": "99000" becomes "0.099000", i.e. 0.099.
                price = "0.0" + mPriceAmountMicros;
            } else {
                // Fewer than five digits, including an empty string, give 0.0.
                price = "0.00";
            }

            return Double.parseDouble(price);
        } else {
            return null;
        }
    }
}
