/*
 * Wraps a bond search result. The BOND_LIST array becomes a cached list of result items, each
 * giving a quote and a set of key figures (maturity date, coupon, bond type name, yield to
 * maturity) read from nested objects. The item and key-figure classes are inner, non-static
 * classes, so each instance holds a reference to its enclosing result. Every key figure is
 * returned through JsonUtils.getString with null as the default.
 */
package de.pelreza.model.impl_json.search.assets;

import de.pelreza.model.Quote;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonQuote;
import de.pelreza.model.search.assets.BondSearchResult;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonBondSearchResult extends AbstractJsonBaseData implements BondSearchResult {

    private List<BondSearchResult.BondSearchResultItem> items = null;

    public JsonBondSearchResult(final JSONObject obj) {
        super(obj);
    }

    @Override
    public synchronized List<BondSearchResult.BondSearchResultItem> getBondResults() {
        if (this.items == null) {
            this.items = new ArrayList<>();
            final JSONArray data = JsonUtils.getJSONArray(this.json, Parameter.BOND_LIST);
            if (data != null) {
                final int size = data.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject obj = JsonUtils.getJSONElementAt(data, i);
                    this.items.add(new JsonBondSearchResultItem(obj));
                }
            }
        }
        return this.items;
    }

    public class JsonBondSearchResultItem extends AbstractJsonBaseData implements BondSearchResult.BondSearchResultItem {

        private BondSearchResult.BondResultKeyFigures figures;
        private Quote quote;

        public JsonBondSearchResultItem(final JSONObject obj) {
            super(obj);
        }

        @Override
        public BondSearchResult.BondResultKeyFigures getKeyFigures() {
            // A missing KEY_FIGURES object leaves the field null, so the lookup is repeated on
            // each call and null is returned each time.
            if (this.figures == null) {
                final JSONObject obj = JsonUtils.getJSONObject(this.json, Parameter.KEY_FIGURES);
                this.figures = (obj != null) ? new JsonBondResultKeyFigures(obj) : null;
            }
            return this.figures;
        }

        @Override
        public Quote getQuote() {
            // Same caching as getKeyFigures: a quote is kept once found, and a missing QUOTE is
            // looked up again on every call.
            if (this.quote == null) {
                final JSONObject obj = JsonUtils.getJSONObject(this.json, Parameter.QUOTE);
                this.quote = (obj != null) ? new JsonQuote(obj) : null;
            }
            return this.quote;
        }

    }

    /**
     * Reads the bond figures straight from the KEY_FIGURES object with no caching; each getter
     * returns null when its key is absent.
     */
    public class JsonBondResultKeyFigures extends AbstractJsonBaseData implements BondSearchResult.BondResultKeyFigures {

        public JsonBondResultKeyFigures(final JSONObject obj) {
            super(obj);
        }

        @Override
        public String getDateMaturity() {
            return JsonUtils.getString(this.json, Parameter.DATE_MATURITY, null);
        }

        @Override
        public String getCoupon() {
            return JsonUtils.getString(this.json, Parameter.COUPON, null);
        }

        @Override
        public String getNameTypeBond() {
            return JsonUtils.getString(this.json, Parameter.NAME_TYPE_BOND, null);
        }

        @Override
        public String getYieldToMaturity() {
            return JsonUtils.getString(this.json, Parameter.YIELD_TO_MATURITY, null);
        }
    }

}
