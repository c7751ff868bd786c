/*
 * Wraps a derivative search result that holds two lists. Ordinary results sit under
 * DERIVATIVE_LIST at the top level, and advertised results sit under DERIVATIVE_LIST inside the
 * SEARCH_ADVERTISEMENT object. Nothing is cached: every getter reads the JSON again and returns
 * new objects on each call. Advertised items receive the advertisement's tracking ID, activity
 * type map and issuer name when they are constructed, while ordinary items leave these null and
 * report isAdv as false. The remaining getters each read one string from the advertisement object
 * and return null when that object is absent.
 */
package de.pelreza.model.impl_json.search.assets;

import com.google.gson.Gson;

import de.pelreza.model.Price;
import de.pelreza.model.Quote;
import de.pelreza.model.derivative.KeyFigures;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.model.impl_json.JsonQuote;
import de.pelreza.model.impl_json.derivative.JsonKeyFigures;
import de.pelreza.model.search.assets.DerivativeSearchResult;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonDerivativeSearchResult extends AbstractJsonBaseData implements DerivativeSearchResult {

    public JsonDerivativeSearchResult(final JSONObject obj) {
        super(obj);
    }

    @Override
    public Price getUnderlying() {
        // Builds a new JsonPrice on every call; returns null when UNDERLYING is missing.
        final JSONObject obj = JsonUtils.getJSONObject(this.json, Parameter.UNDERLYING);
        return (obj != null) ? new JsonPrice(obj) : null;
    }

    @Override
    public List<DerivativeSearchResultItem> getSearchAdvertisements() {
        // Returns an empty list, not null, when either the advertisement object or its
        // DERIVATIVE_LIST is missing.
        final List<DerivativeSearchResultItem> items = new ArrayList<>();
        final JSONObject objSearchAdvertisements = JsonUtils.getJSONObject(this.json, Parameter.SEARCH_ADVERTISEMENT);
        if (objSearchAdvertisements != null) {
            final JSONArray data = JsonUtils.getJSONArray(objSearchAdvertisements, Parameter.DERIVATIVE_LIST);
            if (data != null) {

                // Read once before the loop and shared by every advertised item of this call, so
                // all of them hold the same ID, map instance and issuer.
                final String customerTrackingID = getCustomerTrackingID();
                final Map<String, String> activityTypeList = getActivityTypeList();
                final String advIssuer = getAdvIssuer();

                final int size = data.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject obj = JsonUtils.getJSONElementAt(data, i);
                    // The true flag marks the item as an advertisement, which makes isAdv report
                    // true for it.
                    items.add(new JsonDerivativeSearchResultItem(obj, true, customerTrackingID, activityTypeList, advIssuer));
                }
            }
        }
        return items;
    }

    @Override
    public String getCustomerTrackingID() {
        final JSONObject adv = JsonUtils.getJSONObject(this.json, Parameter.SEARCH_ADVERTISEMENT);
        return adv != null ? JsonUtils.getString(adv, Parameter.CUSTOMER_TRACKING_ID, null) : null;
    }

    @Override
    public Map<String, String> getActivityTypeList() {
        final JSONObject adv = JsonUtils.getJSONObject(this.json, Parameter.SEARCH_ADVERTISEMENT);
        if (adv != null) {
            final JSONObject activityTypes = JsonUtils.getJSONObject(adv, Parameter.ACTIVITY_TYPE_LIST);

            // Gson parses the ACTIVITY_TYPE_LIST object into a new raw HashMap on each call. For
            // example, {"a":"x"} gives a map whose get("a") returns "x". The result is null when
            // the object is absent.
            return activityTypes != null ? new Gson().fromJson(activityTypes.toString(), HashMap.class) : null;
        } else {
            return null;
        }
    }

    @Override
    public String getAdvIssuer() {
        final JSONObject adv = JsonUtils.getJSONObject(this.json, Parameter.SEARCH_ADVERTISEMENT);
        return adv != null ? JsonUtils.getString(adv, Parameter.ISSUER_NAME, null) : null;
    }

    @Override
    public String getDisclaimerText() {
        final JSONObject adv = JsonUtils.getJSONObject(this.json, Parameter.SEARCH_ADVERTISEMENT);
        return adv != null ? JsonUtils.getString(adv, Parameter.DISCLAIMER_TEXT_APPS, null) : null;
    }

    @Override
    public String getIssuerIconLogoUrl() {
        final JSONObject adv = JsonUtils.getJSONObject(this.json, Parameter.SEARCH_ADVERTISEMENT);
        return adv != null ? JsonUtils.getString(adv, Parameter.LOGO_ICON_URL, null) : null;
    }

    @Override
    public String getAdvertisingNotice() {
        final JSONObject adv = JsonUtils.getJSONObject(this.json, Parameter.SEARCH_ADVERTISEMENT);
        return adv != null ? JsonUtils.getString(adv, Parameter.ADVERTISING_NOTICE, null) : null;
    }

    @Override
    public synchronized List<DerivativeSearchResult.DerivativeSearchResultItem> getDerivativeResults() {
        // Builds a new list on every call, with one item per array element and no advertisement
        // data. The list is empty when DERIVATIVE_LIST is missing.
        final List<DerivativeSearchResultItem> items = new ArrayList<>();
        final JSONArray data = JsonUtils.getJSONArray(this.json, Parameter.DERIVATIVE_LIST);
        if (data != null) {
            final int size = data.length();
            for (int i = 0; i < size; i++) {
                final JSONObject obj = JsonUtils.getJSONElementAt(data, i);
                items.add(new JsonDerivativeSearchResultItem(obj));
            }
        }
        return items;
    }

    /**
     * A static nested class, so it can be created without an enclosing result and keeps no
     * reference to one.
     */
    public static class JsonDerivativeSearchResultItem extends AbstractJsonBaseData implements
            DerivativeSearchResult.DerivativeSearchResultItem {

        /**
         * With the one-argument constructor these keep their defaults: isAdv is false and the
         * other three fields are null.
         */
        private boolean isAdv;
        private String customerTrackingID;
        private Map<String, String> activityTypeList;
        private String issuerName;

        public JsonDerivativeSearchResultItem(final JSONObject obj) {
            super(obj);
        }

        /**
         * Used for advertised items; the values come from the enclosing result's advertisement
         * getters.
         */
        public JsonDerivativeSearchResultItem(final JSONObject obj,
                                              final boolean isAdv,
                                              final String customerTrackingID,
                                              final Map<String, String> activityTypeList,
                                              final String issuerName) {
            super(obj);
            this.isAdv = isAdv;
            this.customerTrackingID = customerTrackingID;
            this.activityTypeList = activityTypeList;
            this.issuerName = issuerName;
        }

        @Override
        public KeyFigures getKeyFigures() {
            // No caching: every call creates a new JsonKeyFigures, or returns null when
            // KEY_FIGURES is absent.
            final JSONObject obj = JsonUtils.getJSONObject(this.json, Parameter.KEY_FIGURES);
            return (obj != null) ? new JsonKeyFigures(obj) : null;
        }

        @Override
        public Quote getQuote() {
            // No caching: every call creates a new JsonQuote, or returns null when QUOTE is
            // absent.
            final JSONObject obj = JsonUtils.getJSONObject(this.json, Parameter.QUOTE);
            return (obj != null) ? new JsonQuote(obj) : null;
        }

        @Override
        public String getProspectUrl() {
            return JsonUtils.getString(this.json, Parameter.PROSPECT_URL, null);
        }

        @Override
        public boolean isAdv() {
            return isAdv;
        }

        @Override
        public String getCustomerTrackingID() {
            return customerTrackingID;
        }

        @Override
        public String getActivityCodeByKey(String key) {
            // non-advertisement items and responses without activity types carry no map
            return activityTypeList != null ? activityTypeList.get(key) : null;
        }

        /**
         * Holds the ISSUER_NAME of the advertisement for advertised items, and null for ordinary
         * ones.
         */
        @Override
        public String getIssuerName() {
            return issuerName;
        }

    }

}
