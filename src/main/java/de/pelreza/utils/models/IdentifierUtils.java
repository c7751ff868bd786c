/*
 * Maps identifier model types to display and navigation resources, and folds identifier properties
 * into an int bit set. One static table, keyed by upper-case type strings, holds an
 * IdentifierConfig per type. Each config is built from singular and plural name strings, an intent
 * URI path string, a suggestion icon and a colour, and configFor reads it by a model's type. A
 * second static table gives each listed IdentifierProperty its own single bit, and propertiesFor
 * and propertiesBy OR together the bits of a model's properties or of property names. Both tables
 * are filled once in static initialisers and only read afterwards.
 */
package de.pelreza.utils.models;

import android.util.Log;

import de.pelreza.R;
import de.pelreza.models.webapi.enums.IdentifierProperty;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state and static lookups, so nothing here needs an instance.
 */
public class IdentifierUtils {

    /**
     * Keys are model type strings compared with String.equals, so a key must match the type
     * exactly, including case. A type with no entry makes configFor return null.
     */
    private static final Map<String, IdentifierConfig> identifierConfig;

    static {
        identifierConfig = new HashMap<>();

        // Each entry passes, in order, the singular name, plural name, intent URI path, suggestion
        // icon and colour resource ids to IdentifierConfig.
        identifierConfig.put("ARTICLE", new IdentifierConfig(
                R.string.identifier_article_singular_name,
                R.string.identifier_article_plural_name,
                R.string.intent_uri_path_article,
                R.drawable.ic_suggestion_article,
                R.color.green_regular
        ));

        identifierConfig.put("BOND", new IdentifierConfig(
                R.string.identifier_bond_singular_name,
                R.string.identifier_bond_plural_name,
                R.string.intent_uri_path_bond,
                R.drawable.ic_suggestion_bond,
                R.color.blue_regular_40
        ));

        // Every certificate type in this table shares the certificate names, the certificate icon
        // and grey_80, and differs only in its intent URI path.
        identifierConfig.put("BONUS_CERTIFICATE", new IdentifierConfig(
                R.string.identifier_certificate_singular_name,
                R.string.identifier_certificate_plural_name,
                R.string.intent_uri_path_certificate_bonus,
                R.drawable.ic_suggestion_certificate,
                R.color.grey_80
        ));

        identifierConfig.put("COMMODITY", new IdentifierConfig(
                R.string.identifier_commodity_singular_name,
                R.string.identifier_commodity_plural_name,
                R.string.intent_uri_path_commodity,
                R.drawable.ic_suggestion_commodity,
                R.color.green_dark
        ));

        identifierConfig.put("COMMON_CERTIFICATE", new IdentifierConfig(
                R.string.identifier_certificate_singular_name,
                R.string.identifier_certificate_plural_name,
                R.string.intent_uri_path_certificate_common,
                R.drawable.ic_suggestion_certificate,
                R.color.grey_80
        ));

        identifierConfig.put("DISCOUNT_CERTIFICATE", new IdentifierConfig(
                R.string.identifier_certificate_singular_name,
                R.string.identifier_certificate_plural_name,
                R.string.intent_uri_path_certificate_discount,
                R.drawable.ic_suggestion_certificate,
                R.color.grey_80
        ));

        // The two warrant types share names and icon but not colour: this one uses grey_40 while
        // PLAIN_VANILLA_WARRANT uses grey_80.
        identifierConfig.put("DISCOUNT_WARRANT", new IdentifierConfig(
                R.string.identifier_warrant_singular_name,
                R.string.identifier_warrant_plural_name,
                R.string.intent_uri_path_warrant_discount,
                R.drawable.ic_suggestion_warrant,
                R.color.grey_40
        ));

        identifierConfig.put("EXCHANGE_RATE", new IdentifierConfig(
                R.string.identifier_exchangerate_singular_name,
                R.string.identifier_exchangerate_plural_name,
                R.string.intent_uri_path_exchangerate,
                R.drawable.ic_suggestion_exchangerate,
                R.color.red_dark
        ));

        identifierConfig.put("EXPRESS_CERTIFICATE", new IdentifierConfig(
                R.string.identifier_certificate_singular_name,
                R.string.identifier_certificate_plural_name,
                R.string.intent_uri_path_certificate_express,
                R.drawable.ic_suggestion_certificate,
                R.color.grey_80
        ));

        identifierConfig.put("ETC_CERTIFICATE", new IdentifierConfig(
                R.string.identifier_certificate_singular_name,
                R.string.identifier_certificate_plural_name,
                R.string.intent_uri_path_certificate_etc,
                R.drawable.ic_suggestion_certificate,
                R.color.grey_80
        ));

        // ETF and STOCK share red_light, while FUND, FUTURE, INDEX, PRECIOUS_METAL and
        // DISCOUNT_WARRANT use grey_40.
        identifierConfig.put("ETF", new IdentifierConfig(
                R.string.identifier_etf_singular_name,
                R.string.identifier_etf_plural_name,
                R.string.intent_uri_path_etf,
                R.drawable.ic_suggestion_etf,
                R.color.red_light
        ));

        identifierConfig.put("FUND", new IdentifierConfig(
                R.string.identifier_fund_singular_name,
                R.string.identifier_fund_plural_name,
                R.string.intent_uri_path_fund,
                R.drawable.ic_suggestion_fund,
                R.color.grey_40
        ));

        identifierConfig.put("FUTURE", new IdentifierConfig(
                R.string.identifier_future_singular_name,
                R.string.identifier_future_plural_name,
                R.string.intent_uri_path_future,
                R.drawable.ic_suggestion_future,
                R.color.grey_40
        ));

        identifierConfig.put("GUARANTEE_CERTIFICATE", new IdentifierConfig(
                R.string.identifier_certificate_singular_name,
                R.string.identifier_certificate_plural_name,
                R.string.intent_uri_path_certificate_guarantee,
                R.drawable.ic_suggestion_certificate,
                R.color.grey_80
        ));

        identifierConfig.put("INDEX", new IdentifierConfig(
                R.string.identifier_index_singular_name,
                R.string.identifier_index_plural_name,
                R.string.intent_uri_path_index,
                R.drawable.ic_suggestion_index,
                R.color.grey_40
        ));

        identifierConfig.put("INDEX_CERTIFICATE", new IdentifierConfig(
                R.string.identifier_certificate_singular_name,
                R.string.identifier_certificate_plural_name,
                R.string.intent_uri_path_certificate_index,
                R.drawable.ic_suggestion_certificate,
                R.color.grey_80
        ));

        identifierConfig.put("KNOCKOUT_CERTIFICATE", new IdentifierConfig(
                R.string.identifier_certificate_singular_name,
                R.string.identifier_certificate_plural_name,
                R.string.intent_uri_path_certificate_knockout,
                R.drawable.ic_suggestion_certificate,
                R.color.grey_80
        ));

        // NEWS and ARTICLE share green_regular but have their own names, icon and URI path.
        identifierConfig.put("NEWS", new IdentifierConfig(
                R.string.identifier_news_singular_name,
                R.string.identifier_news_plural_name,
                R.string.intent_uri_path_news,
                R.drawable.ic_suggestion_news,
                R.color.green_regular
        ));

        identifierConfig.put("OUTPERFORMANCE_CERTIFICATE", new IdentifierConfig(
                R.string.identifier_certificate_singular_name,
                R.string.identifier_certificate_plural_name,
                R.string.intent_uri_path_certificate_outperformance,
                R.drawable.ic_suggestion_certificate,
                R.color.grey_80
        ));

        identifierConfig.put("PLAIN_VANILLA_WARRANT", new IdentifierConfig(
                R.string.identifier_warrant_singular_name,
                R.string.identifier_warrant_plural_name,
                R.string.intent_uri_path_warrant_plainvanilla,
                R.drawable.ic_suggestion_warrant,
                R.color.grey_80
        ));

        // PORTFOLIO, SEARCH_VALUE and WATCHLIST all use the common suggestion icon and
        // blue_regular, and differ in names and URI path.
        identifierConfig.put("PORTFOLIO", new IdentifierConfig(
                R.string.identifier_portfolio_singular_name,
                R.string.identifier_portfolio_plural_name,
                R.string.intent_uri_path_portfolio,
                R.drawable.ic_suggestion_common,
                R.color.blue_regular
        ));

        identifierConfig.put("PRECIOUS_METAL", new IdentifierConfig(
                R.string.identifier_preciousmetal_singular_name,
                R.string.identifier_preciousmetal_plural_name,
                R.string.intent_uri_path_preciousmetal,
                R.drawable.ic_suggestion_preciousmetal,
                R.color.grey_40
        ));

        identifierConfig.put("REVERSE_CONVERTIBLE_CERTIFICATE", new IdentifierConfig(
                R.string.identifier_certificate_singular_name,
                R.string.identifier_certificate_plural_name,
                R.string.intent_uri_path_certificate_reverseconvertible,
                R.drawable.ic_suggestion_certificate,
                R.color.grey_80
        ));

        identifierConfig.put("SPRINT_CERTIFICATE", new IdentifierConfig(
                R.string.identifier_certificate_singular_name,
                R.string.identifier_certificate_plural_name,
                R.string.intent_uri_path_certificate_sprint,
                R.drawable.ic_suggestion_certificate,
                R.color.grey_80
        ));

        identifierConfig.put("SEARCH_VALUE", new IdentifierConfig(
                R.string.identifier_search_singular_name,
                R.string.identifier_search_plural_name,
                R.string.intent_uri_path_search,
                R.drawable.ic_suggestion_common,
                R.color.blue_regular
        ));

        // Uses the news icon and green_regular like NEWS, but has its own names and the specials
        // URI path.
        identifierConfig.put("SPECIAL", new IdentifierConfig(
                R.string.identifier_special_singular_name,
                R.string.identifier_special_plural_name,
                R.string.intent_uri_path_specials,
                R.drawable.ic_suggestion_news,
                R.color.green_regular
        ));

        identifierConfig.put("STOCK", new IdentifierConfig(
                R.string.identifier_stock_singular_name,
                R.string.identifier_stock_plural_name,
                R.string.intent_uri_path_stock,
                R.drawable.ic_suggestion_stock,
                R.color.red_light
        ));

        identifierConfig.put("WATCHLIST", new IdentifierConfig(
                R.string.identifier_watchlist_singular_name,
                R.string.identifier_watchlist_plural_name,
                R.string.intent_uri_path_watchlist,
                R.drawable.ic_suggestion_common,
                R.color.blue_regular
        ));
    }

    /**
     * Each listed property maps to a distinct single-bit mask, so OR-ing masks never merges two
     * properties and each one can be tested afterwards with a bitwise AND.
     */
    private static final Map<IdentifierProperty, Integer> identifierPropertyToBitmap;


    static {
        // Masks are 32-digit binary strings parsed with radix 2, and the set bit's position from
        // the right gives the value. The first entry is bit 0 = 1 and the CRYPTO_PRODUCT entry is
        // bit 4 = 16. The others use bits 1, 2, 8, 13, 18, 14, 15, 16 and 17 in listed order, so a
        // new property needs a bit none of these uses. Bit 31 cannot be written this way, because
        // parseInt rejects values above Integer.MAX_VALUE.
        identifierPropertyToBitmap = new HashMap<>();
        identifierPropertyToBitmap.put(IdentifierProperty.DBX_PRODUCT, Integer.parseInt("00000000000000000000000000000001", 2));
        identifierPropertyToBitmap.put(IdentifierProperty.HSBC_PRODUCT, Integer.parseInt("00000000000000000000000000000010", 2));
        identifierPropertyToBitmap.put(IdentifierProperty.WIKIFOLIO_PRODUCT, Integer.parseInt("00000000000000000000000000000100", 2));
        identifierPropertyToBitmap.put(IdentifierProperty.CRYPTO_PRODUCT, Integer.parseInt("00000000000000000000000000010000", 2));
        identifierPropertyToBitmap.put(IdentifierProperty.HSBC_MAPPING, Integer.parseInt("00000000000000000000000100000000", 2));
        identifierPropertyToBitmap.put(IdentifierProperty.WIKIFOLIO_UNDERLYING, Integer.parseInt("00000000000000000010000000000000", 2));
        identifierPropertyToBitmap.put(IdentifierProperty.FONDSDISCOUNT_FEATURED, Integer.parseInt("00000000000001000000000000000000", 2));
        identifierPropertyToBitmap.put(IdentifierProperty.BERNECKER_BOERSENKOMPASS_PRODUCT, Integer.parseInt("00000000000000000100000000000000", 2));
        identifierPropertyToBitmap.put(IdentifierProperty.PELREZA_COTREPORT_PRODUCT, Integer.parseInt("00000000000000001000000000000000", 2));
        identifierPropertyToBitmap.put(IdentifierProperty.PELREZA_DEVISEN100_PRODUCT, Integer.parseInt("00000000000000010000000000000000", 2));
        identifierPropertyToBitmap.put(IdentifierProperty.PELREZA_AKTIENSENSOR_PRODUCT, Integer.parseInt("00000000000000100000000000000000", 2));
    }

    /**
     * The identifier must be non-null. The result is 0 when the model has no properties list or
     * none of its properties has a mask, and properties without a mask add nothing. Example:
     * properties mapped to bits 0 and 4 give 1 | 16 = 17, and a repeated property leaves that
     * unchanged.
     */
    public static int propertiesFor(IdentifierModel identifier) {
        int result = 0;

        List<IdentifierProperty> properties = identifier.getProperties();

        if (properties != null){
            for (IdentifierProperty property : identifier.getProperties()) {
                // Uses Integer rather than int because get returns null for a property without a
                // mask, and unboxing that null would throw.
                Integer nullable = identifierPropertyToBitmap.get(property);

                if (nullable != null) {
                    // OR keeps the bits from earlier properties, and since the masks are distinct,
                    // neither order nor repeats change the result.
                    result |= nullable;
                }
            }
        }

        return result;
    }

    /**
     * Builds the same bit set as propertiesFor, but from property names. For example, the names of
     * the bit 1 and bit 2 properties give 2 | 4 = 6, and a null list gives 0.
     */
    public static int propertiesBy(List<String> properties){
        int result = 0;

        if (properties == null) {
            return result;
        }

        for (String val : properties) {
            try {
                // valueOf needs the exact enum constant name. It throws IllegalArgumentException
                // for an unknown name and NullPointerException for a null element, so the catch
                // skips only that entry and keeps the rest.
                IdentifierProperty property = IdentifierProperty.valueOf(val);
                Integer nullable = identifierPropertyToBitmap.get(property);

                if (nullable != null) {
                    result |= nullable;
                }
            } catch (Exception e) {
                // Logs the offending name under the F100 tag and leaves result unchanged.
                Log.e("F100", "unknown identifier property " + val);
            }
        }

        return result;
    }

    /**
     * The model must be non-null. An unmapped type returns null, so callers have to handle a
     * missing config.
     */
    public static IdentifierConfig configFor(IdentifierModel identifier) {
        return identifierConfig.get(identifier.getModelType());
    }
}
