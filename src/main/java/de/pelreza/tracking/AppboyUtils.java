/*
 * Pushes user profile fields, custom attributes, purchases and custom events to the Braze (Appboy)
 * SDK. Each push is mirrored into the app's tracking journal under TrackingType.BRAZE. Every
 * public entry point first checks the Braze enabled and tracking flags from Configuration, and
 * returns silently when either is off or required input is missing. The history attribute is
 * rebuilt from up to 100 local history entries at most once per 7 days, using a timestamp kept in
 * Configuration. The nested builder collects event properties and logs them as one custom event.
 */
package de.pelreza.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.models.outgoing.AppboyProperties;

import de.pelreza.F100Application;
import de.pelreza.enums.AppboyCustom;
import de.pelreza.model.Identifier;
import de.pelreza.model.geek.TrackingType;
import de.pelreza.models.webapi.model.v1.auth.LoginModel;
import de.pelreza.resources.Configuration;
import de.pelreza.sqlite.HistoryHelper;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.Cody;
import de.pelreza.utils.Journal;
import de.pelreza.utils.premium.billing.SkuDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AppboyUtils {

    /**
     * Set current user data to Braze
     * Registered and authorized user: loggedInUser != null, loggedInUser.getIdUser() != null
     * non-authorized user: loggedInUser.getIdUser() == null
     * not logged in user: loggedInUser == null
     */
    public static void changeAppboyUserData(Context context, LoginModel loggedInUser) {
        if (!isAppboyEnabled() || !isAppboyTrackingEnabled() || context == null) {
            return;
        }
        AppboyUser appboyUser = Appboy.getInstance(context).getCurrentUser();
        // Without a current Braze user nothing is set, not even the authorized flag.
        if (appboyUser == null) return;

        Map<String, Object> brazeCustomUserAttributes = new HashMap<>();

        // Custom attribute: authorized user
        appboyUser.setCustomUserAttribute(AppboyCustom.ATTRIBUTE_AUTHORIZED_USER.getName(context), loggedInUser != null && loggedInUser.getIdUser() != null);

        // authorized user is logged in
        if (loggedInUser != null && loggedInUser.getIdUser() != null) {
            // overwrites setUserId
            Appboy.getInstance(context).changeUser(String.valueOf(loggedInUser.getIdUser()));
            // After changeUser switches the profile to the user id, the current user is fetched
            // again so that the writes below land on the switched profile.
            appboyUser = Appboy.getInstance(context).getCurrentUser();

            // Empty strings become null on the profile, while the journal map below records them
            // as "unset".
            appboyUser.setEmail(!TextUtils.isEmpty(loggedInUser.getEmail()) ? loggedInUser.getEmail() : null);
            appboyUser.setFirstName(!TextUtils.isEmpty(loggedInUser.getFirstName()) ? loggedInUser.getFirstName() : null);
            appboyUser.setLastName(!TextUtils.isEmpty(loggedInUser.getLastName()) ? loggedInUser.getLastName() : null);

            // These map entries feed only the journal; Braze already received the values through
            // the setters above.
            brazeCustomUserAttributes.put("authorized_user", true);
            brazeCustomUserAttributes.put("ID", loggedInUser.getIdUser());
            brazeCustomUserAttributes.put("Firstname", !TextUtils.isEmpty(loggedInUser.getFirstName()) ? loggedInUser.getFirstName() : "unset");
            brazeCustomUserAttributes.put("Lastname", !TextUtils.isEmpty(loggedInUser.getLastName()) ? loggedInUser.getLastName() : "unset");
            brazeCustomUserAttributes.put("E-Mail", !TextUtils.isEmpty(loggedInUser.getEmail()) ? loggedInUser.getEmail() : "unset");
            Journal.INSTANCE.logTracking("User data", true, "Change user data", brazeCustomUserAttributes, TrackingType.BRAZE);
        }
        // non-authorized user is logged in
        else {
            // Covers both a null user and a user without an id. Only the false flag is journaled,
            // and the profile fields are left as they are.
            brazeCustomUserAttributes.put("authorized_user", false);
            Journal.INSTANCE.logTracking("User data", true, "Change user data", brazeCustomUserAttributes, TrackingType.BRAZE);
        }
    }

    /**
     * Save logged-in user-id to braze
     */
    public static void setUserId(Context context, Integer rawUserId) {
        if (!isAppboyEnabled() || !isAppboyTrackingEnabled() || context == null || rawUserId == null) {
            return;
        }

        // Return if user ID is already set
        AppboyUser oldUser = Appboy.getInstance(context).getCurrentUser();
        // Stops when the current Braze user already has this id, for example rawUserId 42 against
        // user id "42", so repeated calls do not clear the profile.
        if (oldUser == null || String.valueOf(rawUserId).equals(oldUser.getUserId())) {
            return;
        }

        // Switch the Braze user to the given ID
        Appboy.getInstance(context).changeUser(String.valueOf(rawUserId));
        // After the switch, name and email are cleared on the new profile, and the journal records
        // them as "unset" beside the id.
        AppboyUser appboyUser = Appboy.getInstance(context).getCurrentUser();

        // reset not logged in customer data
        appboyUser.setEmail(null);
        appboyUser.setFirstName(null);
        appboyUser.setLastName(null);

        Map<String, Object> brazeCustomUserAttributes = new HashMap<>();
        brazeCustomUserAttributes.put("ID", rawUserId);
        brazeCustomUserAttributes.put("Firstname", "unset");
        brazeCustomUserAttributes.put("Lastname", "unset");
        brazeCustomUserAttributes.put("E-Mail", "unset");
        Journal.INSTANCE.logTracking("User data", false, "Set user ID, reset user data", brazeCustomUserAttributes, TrackingType.BRAZE);
    }

    public static void setAppboyCustomUserAttribute(Context context, String name, Boolean value) {
        if (!isAppboyEnabled() || !isAppboyTrackingEnabled() || context == null) {
            return;
        }
        AppboyUser appboyUser = Appboy.getInstance(context).getCurrentUser();

        // A null name or a missing user skips both the Braze write and the journal entry. A null
        // value is passed through unchanged.
        if (appboyUser != null && name != null) {
            appboyUser.setCustomUserAttribute(name, value);

            Map<String, Object> customUserAttribute = new HashMap<>();
            customUserAttribute.put(name, value);
            Journal.INSTANCE.logTracking("User attribute", false, "Set custom user attribute", customUserAttribute, TrackingType.BRAZE);
        }
    }


    public static void setAppboyCustomUserAttribute(Context context, AppboyCustom customName, String[] value) {
        if (!isAppboyEnabled() || !isAppboyTrackingEnabled() || context == null) {
            return;
        }
        AppboyUser appboyUser = Appboy.getInstance(context).getCurrentUser();
        if (appboyUser == null) return;

        // The Braze name is resolved with the caller's context and the journal key with the
        // application context. The array is comma-joined only for the journal, so {"a","b"}
        // becomes "a,b".
        appboyUser.setCustomAttributeArray(customName.getName(context), value);

        Map<String, Object> customUserAttribute = new HashMap<>();
        customUserAttribute.put(customName.getName(F100Application.getInstance()), TextUtils.join(",", value));
        Journal.INSTANCE.logTracking("User attribute", false, "Set custom user attribute", customUserAttribute, TrackingType.BRAZE);
    }

    public static void trackPurchase(LocalPremiumConfiguration localPremiumConfiguration, Context context, SkuDetails skuDetails) {
        if (!isAppboyEnabled() || !isAppboyTrackingEnabled() || context == null || skuDetails == null) {
            return;
        }
        // Braze receives the premium product id, the currency code and the price, converted
        // through double to BigDecimal. The journal gets the same three values under the product
        // name.
        Appboy.getInstance(context).logPurchase(localPremiumConfiguration.getProductId(), skuDetails.getmPriceCurrencyCode(), BigDecimal.valueOf(skuDetails.getPriceValue().doubleValue()));

        // in-app purchase
        Map<String, Object> customEventProperties = new HashMap<>();
        customEventProperties.put("Product ID", localPremiumConfiguration.getProductId());
        customEventProperties.put("Price", skuDetails.getPriceValue());
        customEventProperties.put("Currency", skuDetails.getmPriceCurrencyCode());
        Journal.INSTANCE.logTracking("Purchase", true, localPremiumConfiguration.getProductName(), customEventProperties, TrackingType.BRAZE);
    }

    public static void trackStockreportPurchase(String contentName, Context context, SkuDetails skuDetails) {
        if (!isAppboyEnabled() || !isAppboyTrackingEnabled() || context == null || skuDetails == null) {
            return;
        }
        // Follows the same flow as trackPurchase, but uses the SKU as the product id and prefixes
        // the journal title to the content name.
        Appboy.getInstance(context).logPurchase(skuDetails.getSku(), skuDetails.getmPriceCurrencyCode(), BigDecimal.valueOf(skuDetails.getPriceValue().doubleValue()));

        // in-app purchase
        Map<String, Object> customEventProperties = new HashMap<>();
        customEventProperties.put("Product ID", skuDetails.getSku());
        customEventProperties.put("Price", skuDetails.getPriceValue());
        customEventProperties.put("Currency", skuDetails.getmPriceCurrencyCode());
        Journal.INSTANCE.logTracking("Purchase", true, "AktienReport - " + contentName, customEventProperties, TrackingType.BRAZE);
    }

    /**
     * Convert history items (local DB) of user to Braze format
     * Then save to braze app
     */
    @SuppressLint("CheckResult")
    public static void setUserHistory(Context context) {
        if (!isAppboyEnabled() || !isAppboyTrackingEnabled() || context == null) {
            return;
        }
        // Leaves early until the weekly window from lastUpdateExpired has passed.
        if (!lastUpdateExpired()) {
            return;
        }
        // Loads up to 100 history entries of the three listed identifier types on the io scheduler
        // and handles them on the main thread. The returned Disposable is not kept, which is why
        // the lint check is suppressed.
        HistoryHelper.getInstance().getLastHistoryEntriesByIdentifierTypes(100, "STOCK", "PRECIOUS_METAL", "COMMODITY")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        brazeHistoryItemList -> {
                            // Each entry becomes its colon-encoded identifier string at the same
                            // index, and the whole array is set as the history list attribute.
                            String[] historyItems = new String[brazeHistoryItemList.size()];
                            for (int i = 0; i < brazeHistoryItemList.size(); i++) {
                                Identifier identifier = Identifier.create(brazeHistoryItemList.get(i).getIdentifierType(), brazeHistoryItemList.get(i).getIdentifierValue());
                                String encodedIdentifier = Cody.encodeIdentifierWithColon(identifier);
                                historyItems[i] = encodedIdentifier;
                            }
                            AppboyUtils.setAppboyCustomUserAttribute(context, AppboyCustom.ATTRIBUTE_HISTORY_ITEM_LIST, historyItems);
                            // The timestamp is written only in the success callback, so after an
                            // error the next call tries again.
                            Configuration.setAppboyUserHistoryTimestamp(new Date().getTime());

                        },
                        throwable -> Log.e("F100", "Error while building user history", throwable)
                );
    }

    /**
     * Update user history at most once a week
     */
    private static boolean lastUpdateExpired() {
        Long lastUpdate = Configuration.getAppboyUserHistoryTimestamp();
        // 604800000 ms is 7 days (7 × 24 × 3600 × 1000). A missing timestamp counts as expired,
        // and an update 8 days ago also returns true.
        return (lastUpdate == null || (new Date().getTime() - lastUpdate) >= 604800000L);
    }

    private static boolean isAppboyEnabled() {
        return Configuration.isAppboyEnabled();
    }

    private static boolean isAppboyTrackingEnabled() {
        // Tracking also requires the general enabled flag, so a true result implies
        // isAppboyEnabled.
        return isAppboyEnabled() && Configuration.isAppboyTrackingEnabled();
    }

    /**
     * Trigger custom event on Braze marketing cloud
     */
    public static class AppboyTrackingBuilder {

        private AppboyCustom event;
        /**
         * Keys are names already resolved from AppboyCustom, and values are the strings accepted
         * by addProperty.
         */
        private Map<String, Object> eventProperties = new HashMap<>();

        /**
         * Private, so instances come only from create, which sets the event.
         */
        private AppboyTrackingBuilder() {
        }

        public static AppboyTrackingBuilder create(AppboyCustom appboyEvent) {
            AppboyTrackingBuilder appboyTrackingBuilder = new AppboyTrackingBuilder();
            appboyTrackingBuilder.event = appboyEvent;
            return appboyTrackingBuilder;
        }

        /**
         * Add a custom property to the Braze event
         */
        public AppboyTrackingBuilder addProperty(AppboyCustom key, String value) {
            // Null or empty values are dropped, and a repeated key overwrites the earlier value.
            if (!TextUtils.isEmpty(value)) {
                eventProperties.put(key.getName(F100Application.getInstance()), value);
            }
            return this;
        }

        /**
         * Log Braze event with custom params
         * Also write the event to the tracking journal
         */
        public void track() {
            if (!isAppboyEnabled() || !isAppboyTrackingEnabled()) {
                return;
            }
            Context context = F100Application.getInstance();
            AppboyProperties appboyProperties = new AppboyProperties();
            // Copies each stored property into the Braze property set as a string.
            for (String entry : eventProperties.keySet()) {
                appboyProperties.addProperty(entry, eventProperties.get(entry).toString());
            }
            // The same event name and property map go to Braze and then to the journal.
            Appboy.getInstance(context).logCustomEvent(event.getName(context), appboyProperties);

            Journal.INSTANCE.logTracking("Custom Event", true, event.getName(context), eventProperties, TrackingType.BRAZE);
        }
    }
}
