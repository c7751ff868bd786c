/*
 * Binds each partner customer to the Android resources and tracking values the app needs to brand
 * its screens: action-bar and teaser logo drawables, a display name, a color, a theme style, an ad
 * partner, an analytics event category and a string holding the microsite URI path. All values are
 * fixed at construction and read through getters. Callers resolve a constant from a code string
 * with getBy and then read whichever resource id they need, such as the theme style or the event
 * category.
 */
package de.pelreza.enums;

import de.pelreza.R;
import de.pelreza.tracking.ga.AdPartner;
import de.pelreza.tracking.ga.event.EventCategory;

public enum Customer {
    /**
     * WIKIFOLIO is the only constant with two different logo drawables; every other constant
     * passes the same drawable for the action-bar and teaser slots.
     */
    WIKIFOLIO(
        R.drawable.logo_ab_wikifolio,
        R.drawable.logo_teaser_wikifolio,
        R.string.customer_wikifolio_name,
        R.color.wikifolio_green,
        R.style.F100_Theme_cust_wikifolio,
        AdPartner.WIKIFOLIO,
        EventCategory.WIKIFOLIO,
        R.string.intent_uri_path_customer_wikifolio
    ),
    /**
     * The partners with a microsite (coba, comstage, hsbc, hvb, dbx): one drawable for both logos,
     * white, and their own customer theme.
     */
    COMMERZBANK(
        R.drawable.logo_ab_coba,
        R.drawable.logo_ab_coba,
        R.string.customer_coba_name,
        R.color.white,
        R.style.F100_Theme_cust_coba,
        AdPartner.COMMERZBANK,
        EventCategory.COMMERZBANK,
        R.string.intent_uri_path_customer_coba
    ),
    COMSTAGE(
        R.drawable.logo_ab_comstage,
        R.drawable.logo_ab_comstage,
        R.string.customer_comstage_name,
        R.color.white,
        R.style.F100_Theme_cust_comstage,
        AdPartner.COMSTAGE,
        EventCategory.COMSTAGE,
        R.string.intent_uri_path_customer_comstage
    ),
    HSBC(
        R.drawable.logo_ab_hsbc,
        R.drawable.logo_ab_hsbc,
        R.string.customer_hsbc_name,
        R.color.white,
        R.style.F100_Theme_cust_hsbc,
        AdPartner.HSBC,
        EventCategory.HSBC,
        R.string.intent_uri_path_customer_hsbc
    ),
    HVB(
        R.drawable.logo_ab_hvb,
        R.drawable.logo_ab_hvb,
        R.string.customer_hvb_name,
        R.color.white,
        R.style.F100_Theme_cust_hvb,
        AdPartner.HVB,
        EventCategory.HVB,
        R.string.intent_uri_path_customer_hvb
    ),
    XMARKETS(
        R.drawable.logo_ab_dbx,
        R.drawable.logo_ab_dbx,
        R.string.customer_dbx_name,
        R.color.white,
        R.style.F100_Theme_cust_dbx,
        AdPartner.XMARKETS,
        EventCategory.XMARKETS,
        R.string.intent_uri_path_customer_dbx
    ),
    /**
     * Like the partners above, it uses one drawable for both logos, but it takes a dedicated
     * primary color and the crypto-currency provider theme instead of white with a per-partner
     * theme.
     */
    BITPANDA(
        R.drawable.logo_ab_bitpanda,
        R.drawable.logo_ab_bitpanda,
        R.string.customer_crypto_currency_provider_name,
        R.color.crypto_currency_provider_primary,
        R.style.F100_Theme_cust_cryptocurrencyprovider,
        AdPartner.BITPANDA,
        EventCategory.BITPANDA,
        R.string.intent_uri_path_customer_bitpanda
    ),
    /**
     * This constant and SCALABLE pass the plain base F100_Theme rather than a customer-specific
     * style, so getThemeResId returns the base app theme for them.
     */
    SOCIETE_GENERALE(
        R.drawable.logo_ab_societe_generale,
        R.drawable.logo_ab_societe_generale,
        R.string.customer_societe_generale_name,
        R.color.white,
        R.style.F100_Theme,
        AdPartner.SOCIETE_GENERALE,
        EventCategory.SOCIETE_GENERALE,
        R.string.intent_uri_path_customer_societe_generale
    ),
    SCALABLE(
        R.drawable.logo_ab_scalable,
        R.drawable.logo_ab_scalable,
        R.string.customer_scalable_name,
        R.color.white,
        R.style.F100_Theme,
        AdPartner.SCALABLE,
        EventCategory.SCALABLE,
        R.string.intent_uri_path_customer_scalable
    );

    /**
     * Drawable for the action bar; it equals teaserLogoResId for every constant except WIKIFOLIO.
     */
    private final int abLogoResId;
    private final int teaserLogoResId;
    private final int nameResId;
    private final int color;
    private final int themeResId;
    private final AdPartner adPartner;
    private final EventCategory eventCategory;
    /**
     * This holds a string resource id, not the URI itself, so callers must resolve it through
     * Android resources to get the path text.
     */
    private final int micrositeUriResId;
    
    /**
     * Arguments are stored unchanged in declaration order. Several parameters are plain ints, so
     * swapping two of them still compiles; keep each constant's argument list aligned with this
     * signature.
     */
    private Customer(final int abLogoResId, final int teaserLogoResId, final int nameResId, final int color,
                     final int themeResId, final AdPartner adPartner, final EventCategory eventCategory,
                     final int micrositeUriResId) {
        this.abLogoResId = abLogoResId;
        this.teaserLogoResId = teaserLogoResId;
        this.nameResId = nameResId;
        this.color = color;
        this.themeResId = themeResId;
        this.adPartner = adPartner;
        this.eventCategory = eventCategory;
        this.micrositeUriResId = micrositeUriResId;
    }
    
    public int getActionBarLogoResId() {
        return this.abLogoResId;
    }

    public int getTeaserLogoResId() {
        return this.teaserLogoResId;
    }

    public int getThemeResId() {
        return this.themeResId;
    }
    
    public EventCategory getEventCategory() {
        return this.eventCategory;
    }
    
    public int getMicrositeUriResId() {
        return this.micrositeUriResId;
    }
    
    /**
     * Looks up a constant by its exact, case-sensitive name through valueOf: "HSBC" yields HSBC,
     * while "hsbc", "" or any unknown code makes valueOf throw. That exception is swallowed and
     * the method returns null. A null code skips the lookup and also returns null, so callers must
     * null-check the result.
     */
    public static Customer getBy(final String code) {
        if (code != null) {
            try {
                return valueOf(code);
            } catch (Exception e) {}
        }
        return null;
    }
}
