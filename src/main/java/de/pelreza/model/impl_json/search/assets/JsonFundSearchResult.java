/*
 * Wraps a fund search result. The FUND_LIST array becomes a cached list of result items, each
 * giving a quote and key figures (maximum initial fee percentage, one-year volatility, performance
 * and Sharpe ratio) read from nested objects. Items and figures are inner, non-static classes tied
 * to their enclosing result. Quote and key figures are cached once found, and all figures are
 * returned as strings with null as the default.
 */
package de.pelreza.model.impl_json.search.assets;

import de.pelreza.model.Quote;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonQuote;
import de.pelreza.model.search.assets.FundSearchResult;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFundSearchResult extends AbstractJsonBaseData implements FundSearchResult {

    private List<FundSearchResult.FundSearchResultItem> items = null;

    public JsonFundSearchResult(final JSONObject obj) {
        super(obj);
    }

    @Override
    public synchronized List<FundSearchResult.FundSearchResultItem> getFundResults() {
        if (this.items == null) {
            this.items = new ArrayList<>();
            final JSONArray data = JsonUtils.getJSONArray(this.json, Parameter.FUND_LIST);
            if (data != null) {
                final int size = data.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject obj = JsonUtils.getJSONElementAt(data, i);
                    this.items.add(new JsonFundSearchResultItem(obj));
                }
            }
        }
        return this.items;
    }

    public class JsonFundSearchResultItem extends AbstractJsonBaseData implements FundSearchResult.FundSearchResultItem {

        private FundSearchResult.FundResultKeyFigures figures;
        private Quote quote;

        public JsonFundSearchResultItem(final JSONObject obj) {
            super(obj);
        }

        @Override
        public FundSearchResult.FundResultKeyFigures getKeyFigures() {
            // A missing KEY_FIGURES object keeps the field null, so later calls look it up again
            // and return null again.
            if (this.figures == null) {
                final JSONObject obj = JsonUtils.getJSONObject(this.json, Parameter.KEY_FIGURES);
                this.figures = (obj != null) ? new JsonFundResultKeyFigures(obj) : null;
            }
            return this.figures;
        }

        @Override
        public Quote getQuote() {
            // Same caching as getKeyFigures, applied to the QUOTE object.
            if (this.quote == null) {
                final JSONObject obj = JsonUtils.getJSONObject(this.json, Parameter.QUOTE);
                this.quote = (obj != null) ? new JsonQuote(obj) : null;
            }
            return this.quote;
        }

    }

    /**
     * Reads the fund figures straight from the KEY_FIGURES object with no caching; each getter
     * returns null when its key is absent.
     */
    public class JsonFundResultKeyFigures extends AbstractJsonBaseData implements FundSearchResult.FundResultKeyFigures {

        public JsonFundResultKeyFigures(final JSONObject obj) {
            super(obj);
        }

        @Override
        public String getMaxInitialFeePct() {
            return JsonUtils.getString(this.json, Parameter.MAX_PCT_INITIAL_FEE, null);
        }

        @Override
        public String getVola1Y() {
            return JsonUtils.getString(this.json, Parameter.VOLATILITY_1Y, null);
        }

        @Override
        public String get52WPerformancePct() {
            // This 52-week getter reads the one-year performance key, PERFORMANCE_PCT_1_YEAR.
            return JsonUtils.getString(this.json, Parameter.PERFORMANCE_PCT_1_YEAR, null);
        }

        @Override
        public String get52WSharpeRatio() {
            // Likewise, this 52-week getter reads the one-year key SHARPE_RATIO_1Y.
            return JsonUtils.getString(this.json, Parameter.SHARPE_RATIO_1Y, null);
        }
    }

}
