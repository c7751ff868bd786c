/*
 * Wraps a stock search response held as JSON and exposes its stock list as typed items.
 * getStockResultItems builds the item list once from the STOCK_LIST array and keeps it, and each
 * item then lazily wraps its own quote and key-figure objects on first access. Key figures are not
 * cached: each getter reads its raw string from the JSON on every call.
 */
package de.pelreza.model.impl_json.search.assets;

import de.pelreza.model.Quote;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonQuote;
import de.pelreza.model.search.assets.StockSearchResult;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonStockSearchResult extends AbstractJsonBaseData implements StockSearchResult {

    /**
     * Built on the first getStockResultItems call and reused afterwards; null here means not yet
     * built, not empty.
     */
    private List<StockSearchResultItem> items = null;

    public JsonStockSearchResult(JSONObject json) {
        super(json);
    }

    /**
     * Synchronized so that concurrent first calls build the list only once; without it, two
     * threads could both see null and one could add items to a list that the other then replaces.
     * When STOCK_LIST is absent the result is an empty list, not null, and later calls return that
     * same list object.
     */
    @Override
    public synchronized List<StockSearchResultItem> getStockResultItems() {

        // if there is no element list
        if(this.items == null) {

            // create list
            this.items = new ArrayList<StockSearchResultItem>();

            // stock items array
            JSONArray stockItems = JsonUtils.getJSONArray(this.json, Parameter.STOCK_LIST);

            // valid stock items
            if(stockItems != null) {
                // Each array element becomes one item in array order, so an array of three entries
                // gives items for indices 0, 1 and 2.
                int numberOfItems = stockItems.length();
                for(int i = 0; i < numberOfItems; i++) {
                    JSONObject item = JsonUtils.getJSONElementAt(stockItems, i);

                    this.items.add(new JsonStockSearchResultItem(item));
                }
            }
        }

        return this.items;
    }

    /**
     * An inner, non-static class, so each instance is tied to an enclosing JsonStockSearchResult.
     */
    public class JsonStockSearchResultItem extends AbstractJsonBaseData implements StockSearchResultItem {

        private Quote quote = null;
        private StockResultKeyFigures keyFigures = null;

        public JsonStockSearchResultItem(JSONObject json) {
            super(json);
        }

        @Override
        public StockResultKeyFigures getKeyFigures() {

            // Only a found object is cached; when KEY_FIGURES is missing the field stays null, so
            // every later call repeats the lookup and returns null.
            if(this.keyFigures == null) {

                JSONObject json = JsonUtils.getJSONObject(this.json, Parameter.KEY_FIGURES);

                if(json != null)
                    this.keyFigures = new JsonStockResultKeyFigures(json);
                else
                    this.keyFigures = null;

            }
            return this.keyFigures;
        }

        @Override
        public Quote getQuote() {

            // Same caching as the key figures: a missing QUOTE object is looked up again on each
            // call.
            if(this.quote == null) {

                JSONObject json = JsonUtils.getJSONObject(this.json, Parameter.QUOTE);

                if(json != null)
                    this.quote = new JsonQuote(json);
                else
                    this.quote = null;
            }

            return this.quote;
        }

    }

    /**
     * Every getter reads its key afresh from the wrapped JSON and returns the raw string; KBV
     * reads PRICE_BOOK and KGV reads PER.
     */
    public class JsonStockResultKeyFigures extends AbstractJsonBaseData implements StockResultKeyFigures {

        public JsonStockResultKeyFigures(JSONObject json) {
            super(json);
        }

        @Override
        public String getVolume4Weeks() {
            return JsonUtils.getString(this.json, Parameter.VOLUME_4W, null);
        }

        @Override
        public String getDivYield() {
            return JsonUtils.getString(this.json, Parameter.DIV_YIELD, null);
        }

        @Override
        public String getKBV() {
            return JsonUtils.getString(this.json, Parameter.PRICE_BOOK, null);
        }

        @Override
        public String getKGV() {
            return JsonUtils.getString(this.json, Parameter.PER, null);
        }

        @Override
        public String getMarketCap() {
            return JsonUtils.getString(this.json, Parameter.MARKET_CAP, null);
        }

        @Override
        public String getVola250() {
            return JsonUtils.getString(this.json, Parameter.VOLATILITY_250D, null);
        }
    }

}
