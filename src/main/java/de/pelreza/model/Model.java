/*
 * Common contract for parcelable data objects that report their kind through a ModelType constant.
 * ModelType.getBy reads the type field of a JSON object and maps it to a constant by exact name.
 */
package de.pelreza.model;

import android.os.Parcelable;

import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public interface Model extends Parcelable {

    public ModelType getModelType();

    /**
     * The constant names are the strings expected in the JSON type field, so renaming one changes
     * which input getBy accepts.
     */
    public static enum ModelType {
        AD,
        ARTICLE_TEASER,
        BASE_DATA,
        CERTIFICATE_CONFIG,
        CHART,
        CHART_ANALYSIS,
        CUSTOMER,
        CUSTOMER_MAPPING,
        CUSTOMER_PRESENTATION,
        DEPOT,
        DEPOT_COMMENT,
        DEPOT_INFO,
        DEPOT_POSITION,
        DEPOT_SEPARATOR,
        DERIVATIVE_KEY_FIGURES,
        DERIVATIVE_SNAPSHOT,
        FUND_SNAPSHOT,
        INSTRUMENT,
        INSTRUMENT_SNAPSHOT,
        MARKET_SEGMENT_PRICE,
        PHOTO,
        PORTFOLIO,
        PORTFOLIO_INFO,
        PORTFOLIO_INFO_LIST,
        PORTFOLIO_META,
        PORTFOLIO_NOMINAL_INFO,
        PORTFOLIO_POSITION,
        PORTFOLIO_TRANSACTION_INFO,
        PRICE,
        PRICE_LIST,
        QUOTE,
        QUOTE_LIST,
        SEARCH_CONFIGURATION,
        SEARCH_CONFIGURATION_LIST,
        STOCK_KGV,
        STOCK_OWNER,
        STOCK_SNAPSHOT,
        STOCK_YIELD,
        SUBSCRIPTION,
        TRACKING_INFO,
        VIDEO_TEASER,
        WARRANT_CONFIG,
        WATCHLIST,
        WATCHLIST_INFO,
        WATCHLIST_INFO_LIST,
        WATCHLIST_POSITION,
        WATCHLIST_POSITION_ADD_INFO,
        WIKIFOLIO,
        WIKIFOLIO_COMMENT,
        WIKIFOLIO_SNAPSHOT,
        WIKIFOLIO_TEASER,
        WIKIFOLIO_TRADE,
        WIKIFOLIO_UNDERLYING,
        BROKER;

        /**
         * Returns null for a null object, for a lookup that yields null (valueOf then throws), or
         * for a name that matches no constant; each exception is swallowed. Matching is
         * case-sensitive, e.g. "QUOTE" gives QUOTE but "quote" gives null.
         */
        public static final ModelType getBy(final JSONObject object) {
            if (object != null) {
                try {
                    return ModelType.valueOf(JsonUtils.getString(object, Parameter.TYPE, null));
                } catch (Exception e) {
                    // do nothing
                }
            }
            return null;
        }
    }

}
