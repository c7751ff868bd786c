/*
 * Answers lookup and ownership questions about the premium products held in the
 * PremiumConfiguration singleton, and builds list-item cocoons, intents and support-mail text for
 * them. Ownership checks by product, id, code or as a list all end in isOwned(product), where a
 * geek-mode state from Configuration overrides the purchase check; otherwise getPurchaseStatus
 * compares each purchase's expiration date with the current time. Products are found by product
 * id, by code (case-insensitively), by an Identifier's code (case-sensitively), or from an
 * Intent's extra or URI. The URI matching and the intent builders fill the same string-resource
 * path templates with the lower-cased product code. The only state of its own is a static
 * push-type-to-code map, filled once when the class loads.
 */
package de.pelreza.utils.premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.auth.PurchasedProductModelSource;
import de.pelreza.models.webapi.model.v1.premium.PayBoxPromo;
import de.pelreza.models.webapi.model.v1.premium.PremiumAuthorListModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAverageRatingModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumTestimonialModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.BulletPointListModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.ContentSectionExpandableModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumButtonModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumHeadlineModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumLinkModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumParagraphModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumPhotoModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumReviewListModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumSubheadlineModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.TagListModel;
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel;
import de.pelreza.resources.Configuration;
import de.pelreza.sqlite.model.ILocalPremiumPurchase;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.Auth0Utils;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.LogUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.utils.premium.billing.BillingExtKt;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.premium.landingpage.PremiumAuthorsListItem;
import de.pelreza.view.list.premium.landingpage.PremiumAverageRatingListItem;
import de.pelreza.view.list.premium.landingpage.PremiumBulletPointListListItem;
import de.pelreza.view.list.premium.landingpage.PremiumButtonListItem;
import de.pelreza.view.list.premium.landingpage.PremiumExpandableSectionListItem;
import de.pelreza.view.list.premium.landingpage.PremiumHeaderListItem;
import de.pelreza.view.list.premium.landingpage.PremiumHeadlineListItem;
import de.pelreza.view.list.premium.landingpage.PremiumLinkListItem;
import de.pelreza.view.list.premium.landingpage.PremiumParagraphListItem;
import de.pelreza.view.list.premium.landingpage.PremiumPayboxPromoListItem;
import de.pelreza.view.list.premium.landingpage.PremiumPhotoListItem;
import de.pelreza.view.list.premium.landingpage.PremiumReviewListListItem;
import de.pelreza.view.list.premium.landingpage.PremiumSubheadlineListItem;
import de.pelreza.view.list.premium.landingpage.PremiumTaglistListItem;
import de.pelreza.view.list.premium.landingpage.PremiumTestamonialListItem;
import de.pelreza.view.list.premium.landingpage.PremiumVideoTeaserListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Helper class for premium products
 */
public class PremiumHelper {

    /**
     * Maps push type names to product codes; it is read only by the reverse lookup in
     * getPushTypeByPremiumProduct.
     */
    private final static Map<String, String> pushTypeToProductCode = new HashMap<>();

    static {
        // Filled by this static initializer before any method of the class can run, so lookups
        // never see an empty map.
        pushTypeToProductCode.put("PELREZA_COTREPORT", "cot");
        pushTypeToProductCode.put("BERNECKER_BOERSENKOMPASS", "bbk");
        pushTypeToProductCode.put("PELREZA_DEVISEN100", "devisen100");
        pushTypeToProductCode.put("PELREZA_AKTIENSENSOR", "asd");
    }

    /**
     * Splits the sku on dots and returns the first token that equals some Duration's value, trying
     * the tokens left to right and, for each token, the constants in declaration order. For a sku
     * "a.b.c", "a" is tested against every constant before "b" is tried. A null or empty sku, or
     * one with no matching token, gives null.
     */
    public static Duration getDuration(String sku) {
        if (!TextUtils.isEmpty(sku)) {
            // TextUtils.split takes a regular expression, so the dot is escaped; an unescaped "."
            // would match every character.
            for (String token : TextUtils.split(sku, "\\.")) {
                for (Duration duration : Duration.values()) {
                    if (duration.getValue().equals(token)) {
                        return duration;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks if at least one premium product is owned.
     *
     * @return true if at least on product is owned. False elsewhere.
     */
    public static boolean isAdfreeOwned() {
        // True as soon as any configured product counts as owned, geek-mode ON included; it builds
        // the whole owned list rather than stopping at the first hit.
        return !getOwnedProducts().isEmpty();
    }

    /**
     * Checks if a premiumProduct is owned.
     *
     * @param premiumProduct The product to check.
     * @return true if the product is owned. False elsewhere.
     */
    public static boolean isOwned(LocalPremiumConfiguration premiumProduct) {
        // Geek state takes priority: ON and OFF decide the answer without looking at any purchase,
        // and every other state falls through to the real purchase status.
        switch (Configuration.getGeekState(premiumProduct.getProductCode())) {
            case ON:
                return true;
            case OFF:
                return false;
            default:
                // A canceled subscription that has not yet expired still counts as owned; EXPIRED
                // and NOT_OWNED do not.
                return Arrays.asList(PurchaseStatus.OWNED_AND_CANCELED, PurchaseStatus.OWNED_AND_RUNNING).contains(getPurchaseStatus(premiumProduct));
        }
    }

    /**
     * Checks if a premiumProduct is set as owned by geek mode. Actual purchases are ignored.
     *
     * @param product The product to check.
     * @return true if geek mode marks the product as owned. False elsewhere.
     */
    public static boolean isOwnedWithGeek(LocalPremiumConfiguration product) {
        // Only the ON state counts; OFF and every other state give false, whatever the purchases
        // say.
        return Configuration.getGeekState(product.getProductCode()).equals(GeekState.ON);
    }

    /**
     * Checks if a premiumProduct is owned.
     *
     * @param id The internal product id.
     * @return true if the product is owned. False elsewhere.
     */
    public static boolean isOwned(long id) {
        // Linear scan for the first configuration whose internal id equals the given id; if none
        // matches, the answer is false.
        List<LocalPremiumConfiguration> premiumConfigurations = PremiumConfiguration.getInstance().getConfigurations();
        for (LocalPremiumConfiguration product : premiumConfigurations) {
            if (product.getId().equals(id)) {
                return isOwned(product);
            }
        }
        return false;
    }

    public static boolean isOwned(String productCode) {
        // The code is matched case-insensitively, so "COT" finds a product with code "cot"; a
        // null, empty or unknown code gives false.
        LocalPremiumConfiguration product = getPremiumProductByCode(productCode);
        if (product != null) {
            return isOwned(product);
        }
        return false;
    }

    /**
     * Keeps the order of the configured products; a null configuration list yields an empty list
     * rather than null.
     */
    public static List<LocalPremiumConfiguration> getOwnedProducts() {
        List<LocalPremiumConfiguration> premiumProducts = PremiumConfiguration.getInstance().getConfigurations();
        List<LocalPremiumConfiguration> ownedProducts = new ArrayList<>();
        if (premiumProducts != null) {
            for (LocalPremiumConfiguration product : premiumProducts) {
                if (isOwned(product)) {
                    ownedProducts.add(product);
                }
            }
        }
        return ownedProducts;
    }

    /**
     * Returns the purchase status of the provided premium product
     *
     * @param product       The product to check
     * @param purchaseFrom  Optional parameter to select only a certain purchase (e.g. only
     *                      subscriptions purchased within the Web Shop)
     * @return PurchaseStatus
     */
    private static PurchaseStatus getPurchaseStatus(LocalPremiumConfiguration product, PurchasedProductModelSource purchaseFrom) {
        // The singleton list is used only to confirm that a configured product has the same
        // product id; the purchases are then read from the passed product. Purchases are walked in
        // list order: the first one whose expiration lies after now decides OWNED_AND_RUNNING or
        // OWNED_AND_CANCELED and stops the walk, while each expired one sets EXPIRED. Example:
        // [expired, unexpired canceled] gives OWNED_AND_CANCELED, and [expired] gives EXPIRED. An
        // unconfigured product gives NOT_OWNED.
        PurchaseStatus purchaseStatus = PurchaseStatus.NOT_OWNED;
        Date currentDate = new Date();
        List<LocalPremiumConfiguration> premiumProducts = PremiumConfiguration.getInstance().getConfigurations();

        if (premiumProducts != null) {
            for (LocalPremiumConfiguration premiumProduct : premiumProducts) {
                if (premiumProduct.getProductId().equals(product.getProductId())) {
                    // No purchases at all means NOT_OWNED, not EXPIRED.
                    if (product.getPurchases().isEmpty()) return purchaseStatus;
                    for (ILocalPremiumPurchase purchase : product.getPurchases()) {
                        // With a source filter, purchases from other sources are skipped; if every
                        // purchase is skipped, the result stays NOT_OWNED.
                        if (purchaseFrom != null && !purchase.getPurchaseSource().equals(purchaseFrom)) continue;
                        // Date.after is strict, so a purchase expiring at exactly the current
                        // millisecond is treated as expired.
                        if (purchase.getExpirationDate().after(currentDate)) {
                            purchaseStatus = purchase.isCanceled() ? PurchaseStatus.OWNED_AND_CANCELED : PurchaseStatus.OWNED_AND_RUNNING;
                            break;
                        } else {
                            purchaseStatus = PurchaseStatus.EXPIRED;
                        }
                    }
                    // Only the first configuration with a matching product id is considered.
                    break;
                }
            }
        }
        return purchaseStatus;
    }

    private static PurchaseStatus getPurchaseStatus(LocalPremiumConfiguration product) {
        // Without a source filter, purchases from every source are taken into account.
        return getPurchaseStatus(product, null);
    }

    /**
     * Generates a RecyclerViewCocoon for the provided API model
     *
     * @param apiModel      The API model for which a ListItem should be generated
     * @param itemPosition  The model's position within the premium product's list
     * @param localPremiumConfiguration     The premium product the API model belongs to
     *
     * @return The RecyclerViewCocoon for the API model
     */
    public static AbstractListItem.RecyclerViewCocoon createCocoon(WebapiModel apiModel, int itemPosition, LocalPremiumConfiguration localPremiumConfiguration) {

        // Each case casts the model to the class that belongs to its type, so typeFor must agree
        // with the model's runtime class or the cast throws ClassCastException. Only the video
        // teaser and the expandable section also receive the product configuration.
        switch (ApiModelUtils.typeFor(apiModel)) {
            case PREMIUM_PRODUCT_HEADER:
                return new PremiumHeaderListItem.PremiumHeaderListItemCocoon(itemPosition, (PremiumLandingPageHeaderModel) apiModel);
            case VIDEO_TEASER:
                return new PremiumVideoTeaserListItem.PremiumVideoTeaserListItemCocoon(itemPosition, (VideoTeaserModel) apiModel, localPremiumConfiguration);
            case PREMIUM_HEADLINE:
                return new PremiumHeadlineListItem.PremiumHeadlineListItemCocoon(itemPosition, (PremiumHeadlineModel) apiModel);
            case PREMIUM_PARAGRAPH:
                return new PremiumParagraphListItem.PremiumParagraphListItemCocoon(itemPosition, (PremiumParagraphModel) apiModel);
            case PREMIUM_PHOTO:
                return new PremiumPhotoListItem.PremiumPhotoListItemCocoon(itemPosition, (PremiumPhotoModel) apiModel);
            case BULLET_POINT_LIST:
                return new PremiumBulletPointListListItem.PremiumBulletPointListListItemCocoon(itemPosition, (BulletPointListModel) apiModel);
            case TESTIMONIAL:
                return new PremiumTestamonialListItem.PremiumTestamonialListItemCocoon(itemPosition, (PremiumTestimonialModel) apiModel);
            case PREMIUM_SUBHEADLINE:
                return new PremiumSubheadlineListItem.PremiumSubheadlineListItemCocoon(itemPosition, (PremiumSubheadlineModel) apiModel);
            case TAG_LIST:
                return new PremiumTaglistListItem.PremiumTaglistListItemCocoon(itemPosition, (TagListModel) apiModel);
            case AUTHOR_LIST:
                return new PremiumAuthorsListItem.PremiumAuthorsListItemCocoon(itemPosition, (PremiumAuthorListModel) apiModel);
            case PREMIUM_LINK:
                return new PremiumLinkListItem.PremiumLinkListItemCocoon(itemPosition, (PremiumLinkModel) apiModel);
            case PREMIUM_BUTTON:
                return new PremiumButtonListItem.PremiumButtonListItemCocoon(itemPosition, (PremiumButtonModel) apiModel);
            case AVERAGE_RATING:
                return new PremiumAverageRatingListItem.PremiumAverageRatingListItemCocoon(itemPosition, (PremiumAverageRatingModel) apiModel);
            case PREMIUM_REVIEW_LIST:
                return new PremiumReviewListListItem.PremiumReviewListListItemCocoon(itemPosition, (PremiumReviewListModel) apiModel);
            case PREMIUM_CONTENT_SECTION_EXPANDABLE:
                return new PremiumExpandableSectionListItem.PremiumExpandableListItemCocoon(itemPosition, (ContentSectionExpandableModel) apiModel, localPremiumConfiguration);
            case PAYBOX_PROMO:
                return new PremiumPayboxPromoListItem.PremiumPayboxPromoListItemCocoon(itemPosition, (PayBoxPromo) apiModel);
            default:
                // Unhandled types are only logged and give null, so callers must be ready for a
                // null cocoon.
                Log.d("F100", "unhandled: " + ApiModelUtils.typeFor(apiModel).name());
                return null;
        }
    }

    /**
     * Returns the LocalPremiumConfiguration for the product with the given product ID.
     *
     * @param productId The given product ID
     * @return LocalPremiumConfiguration
     */
    public static LocalPremiumConfiguration getPremiumProductById(String productId) {
        // Exact, case-sensitive match on the product id; the first match wins. A null
        // configuration list or an empty id gives null.
        List<LocalPremiumConfiguration> premiumProducts = PremiumConfiguration.getInstance().getConfigurations();
        if (premiumProducts != null && !TextUtils.isEmpty(productId)) {
            for (LocalPremiumConfiguration product : premiumProducts) {
                if (product.getProductId().equals(productId)) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Returns the LocalPremiumConfiguration for the product with the given product code
     * (compared case-insensitively).
     *
     * @param productCode The given code
     * @return LocalPremiumConfiguration
     */
    public static LocalPremiumConfiguration getPremiumProductByCode(String productCode) {
        // Returns the first product whose code matches ignoring case; a null list or an empty code
        // gives null.
        if (PremiumConfiguration.getInstance().getConfigurations() != null && !TextUtils.isEmpty(productCode)) {
            for (LocalPremiumConfiguration product : PremiumConfiguration.getInstance().getConfigurations()) {
                if (product.getProductCode().equalsIgnoreCase(productCode)) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Gets the premium product for an activity.
     * @param activity activity to get product for
     * @return premium product
     */
    public static LocalPremiumConfiguration getPremiumProductByIntent(Activity activity) {
        // A null activity gives null; otherwise its launching intent is resolved.
        if (activity != null) {
            return getPremiumProductByIntent(activity.getIntent());
        }
        return null;
    }

    /**
     * Resolution order: a non-empty product-id extra wins outright; next comes the URI's
     * PRODUCT_CODE query parameter; last, the URI's final path segment is compared with four
     * templated paths per product. A null intent or an intent without data gives null.
     */
    public static LocalPremiumConfiguration getPremiumProductByIntent(final Intent intent) {
        Context context = F100Application.getInstance();
        LocalPremiumConfiguration premiumProduct = null;
        if (intent == null) {
            return premiumProduct;
        }
        // A non-empty id extra returns here even if the id is unknown (null), without falling back
        // to the URI.
        final String premiumProductId = intent.getStringExtra("de.pelreza.key.extra.KEY_EXTRA_ID_PREMIUM_PRODUCT_ID");
        if (!TextUtils.isEmpty(premiumProductId)) {
            return getPremiumProductById(premiumProductId);
        }
        Uri data = intent.getData();
        if (data == null) {
            return premiumProduct;
        }
        // A present but unknown code also gives null, without trying the path match.
        String productCode = data.getQueryParameter("PRODUCT_CODE");
        if (!TextUtils.isEmpty(productCode)) {
            premiumProduct = getPremiumProductByCode(productCode);
        } else {
            String lastSegmentPath = data.getLastPathSegment();
            if (lastSegmentPath != null) {
                for (LocalPremiumConfiguration configuration : PremiumConfiguration.getInstance().getConfigurations()) {
                    // Each template is filled with the lower-cased code and its first character is
                    // dropped, so a product matches only when that remainder equals the URI's last
                    // path segment exactly.
                    String premiumHome = context.getString(R.string.intent_uri_path_premium_overview_template, configuration.getProductCode().toLowerCase()).substring(1);
                    String premiumLanding = context.getString(R.string.intent_uri_path_premium_landingpage_template, configuration.getProductCode().toLowerCase()).substring(1);
                    String premiumStatus = context.getString(R.string.intent_uri_path_premium_subscription_status_template, configuration.getProductCode().toLowerCase()).substring(1);
                    String premiumRecommendations = context.getString(R.string.intent_uri_path_premium_recommendations_template, configuration.getProductCode().toLowerCase()).substring(1);

                    if (premiumHome.equals(lastSegmentPath)
                            || premiumLanding.equals(lastSegmentPath)
                            || premiumStatus.equals(lastSegmentPath)
                            || premiumRecommendations.equals(lastSegmentPath)) {
                        // The first product for which any of its four paths matches is returned,
                        // so configuration order decides ties.
                        return configuration;
                    }
                }
            }
        }
        return premiumProduct;
    }

    public static Intent createLandingPageIntent(LocalPremiumConfiguration nextPremiumProduct) {
        Context context = F100Application.getInstance();
        // Uses the same landing template and lower-cased code that getPremiumProductByIntent
        // compares against.
        return IntentUtils.create(context,context.getString(R.string.intent_uri_path_premium_landingpage_template,nextPremiumProduct.getProductCode().toLowerCase()));
    }

    public static Intent createOverviewIntent(LocalPremiumConfiguration nextPremiumProduct) {
        Context context = F100Application.getInstance();
        // Overview counterpart of the landing-page intent, built from the overview template.
        return IntentUtils.create(context, context.getString(R.string.intent_uri_path_premium_overview_template, nextPremiumProduct.getProductCode().toLowerCase()));
    }
    public static Intent createStatusIntent(LocalPremiumConfiguration nextPremiumProduct) {
        Context context = F100Application.getInstance();
        // Subscription-status counterpart, built from the status template.
        return IntentUtils.create(context, context.getString(R.string.intent_uri_path_premium_subscription_status_template, nextPremiumProduct.getProductCode().toLowerCase()));
    }

    /**
     * Get the json of the first unexpired purchase that has one.
     * @param premiumProduct The premium product to check for a purchase json.
     * @return The json from the purchase
     */
    public static String getOriginalPurchaseJson(LocalPremiumConfiguration premiumProduct) {
        // Returns the JSON of the first purchase, in list order, that has a non-empty JSON and an
        // expiration strictly after now; cancellation is not checked. A null product, or no such
        // purchase, gives null.
        Date currentDate = new Date();
        String originalJson = null;

        if (premiumProduct != null){
            List<ILocalPremiumPurchase> purchases = premiumProduct.getPurchases();

            for(ILocalPremiumPurchase purchase : purchases){
                if(!TextUtils.isEmpty(purchase.getPurchaseJson()) && purchase.getExpirationDate().after(currentDate)) {
                    originalJson = purchase.getPurchaseJson();
                    break;
                }
            }
        }

        return originalJson;
    }

    /**
     * Unlike getPremiumProductByCode, this compares codes case-sensitively; a null identifier or
     * no match gives null, and the first match wins.
     */
    public static LocalPremiumConfiguration getPremiumProductByIdentifier(Identifier identifier) {
        LocalPremiumConfiguration premiumProduct = null;
        if (identifier != null) {
            List<LocalPremiumConfiguration> productConfiguration = PremiumConfiguration.getInstance().getConfigurations();
            for (LocalPremiumConfiguration configuration : productConfiguration) {
                if (configuration.getProductCode().equals(identifier.getProductCode())) {
                    premiumProduct = configuration;
                    break;
                }
            }
        }

        return premiumProduct;
    }

    /**
     * This is the reverse lookup of pushTypeToProductCode, and the comparison is case-sensitive.
     * For example, "cot" gives "PELREZA_COTREPORT". A code without a mapping, such as "xyz",
     * is returned unchanged as its own push type.
     */
    public static String getPushTypeByPremiumProduct(LocalPremiumConfiguration premiumProduct) {
        String pushType = premiumProduct.getProductCode();
        // Linear scan over the map entries; if two push types ever shared one code, the one
        // returned would depend on HashMap iteration order.
        for (Map.Entry<String, String> entry : PremiumHelper.pushTypeToProductCode.entrySet()) {
            if (premiumProduct.getProductCode().equals(entry.getValue())) {
                pushType = entry.getKey();
                break;
            }
        }
        return pushType;
    }

    /*$$$$$$$$$ Generate Purchase Details for error messages $$$$$$$$$$*/

    /*
     * Generates Order Details from original Purchase Json, or for web purchases from the user id.
     */
    public static String getPurchaseDetailForProblemEmail(ILocalPremiumPurchase purchase, Context context){
        // Two branches: a store purchase with stored JSON is parsed to add its sku and order id in
        // brackets; any other purchase is described by the signed-in user id and the product id.
        // Both are wrapped between the start and end texts. A JSON parse failure is logged and
        // gives null.
        StringBuilder purchaseDetails = new StringBuilder();
        try {
            purchaseDetails.append("\n")
                    .append(context.getString(R.string.mail_problem_purchase_details_start));
            if(!TextUtils.isEmpty(purchase.getPurchaseJson())) {
                // The Purchase constructor parses the JSON and throws JSONException on malformed
                // input; an empty signature is passed because only the parsed fields are read.
                Purchase originalPurchase = new Purchase(purchase.getPurchaseJson(),"");
                purchaseDetails
                        .append("[").append(BillingExtKt.getSku(originalPurchase)).append("]")
                        .append("[").append(originalPurchase.getOrderId()).append("]");

                if(purchaseDetails.length() > 0) {
                    purchaseDetails.append(context.getString(R.string.mail_problem_purchase_details_end));
                }else {
                    return null;
                }
            }else {
                // String.valueOf turns a missing user id into the text "null" instead of throwing.
                purchaseDetails
                        .append(context.getString(R.string.mail_problem_web_purchase, String.valueOf(Auth0Utils.INSTANCE.getUserId())))
                        .append( " ProductId: ").append(purchase.getConfiguration().getProductId())
                        .append(context.getString(R.string.mail_problem_purchase_details_end));
            }

            return purchaseDetails.toString();
        } catch (JSONException e) {
            // After logging, control falls through to the null return below.
            LogUtils.logD("F100","Failed to generate Purchase Object from original PurchaseJson");
        }
        return null;
    }

}
