/*
 * Extends the generic instrument wrapper with wikifolio figures: names, description, cash,
 * portfolio and investment sums, and performance values, mostly returned as the strings stored in
 * json. Total and four-week performance are offered twice, as a string from one key and as a
 * Performance built from a separate numeric key ending in _R. The list of underlyings is built
 * from a nested array on its first request and cached.
 */
package de.pelreza.model.impl_json.customer.wikifolio;

import de.pelreza.model.Model;
import de.pelreza.model.customer.wikifolio.Wikifolio;
import de.pelreza.model.customer.wikifolio.WikifolioUnderlying;
import de.pelreza.model.impl_json.JsonInstrument;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.Performance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonWikifolio extends JsonInstrument implements Wikifolio {
    /**
     * Null until the first getUnderlyings call; after that the same list is reused.
     */
    private List<WikifolioUnderlying> underlyings = null;

    public JsonWikifolio(JSONObject json) {
        super(json);
    }

    public JsonWikifolio(JSONObject json, Parameter parameter) {
        super(json, parameter);
    }

    @Override
    public String getNameWikifolio() {
        return JsonUtils.getString(json, Parameter.NAME_WIKIFOLIO, null);
    }

    @Override
    public String getNameTrader() {
        return JsonUtils.getString(json, Parameter.NAME_TRADER, null);
    }

    @Override
    public String getDescription() {
        return JsonUtils.getString(json, Parameter.DESCRIPTION, null);
    }

    @Override
    public String getCash() {
        return JsonUtils.getString(json, Parameter.CASH, null);
    }

    @Override
    public String getSumPortfolio() {
        return JsonUtils.getString(json, Parameter.SUM_PORTFOLIO, null);
    }

    @Override
    public String getUnitShortWikifolio() {
        return JsonUtils.getString(json, Parameter.UNIT_SHORT_WIKIFOLIO, null);
    }

    @Override
    public String getTotalPerformancePct() {
        // Reads PERFORMANCE_TOTAL as text, independently of getTotalPerformance, which uses
        // PERFORMANCE_TOTAL_R; either key can be present without the other.
        return JsonUtils.getString(json, Parameter.PERFORMANCE_TOTAL, null);
    }

    @Override
    public Performance getTotalPerformance() {
        // Null when no number is found; for example, a stored 12.5 becomes new Performance(12.5).
        Double pf = JsonUtils.getDouble(json, Parameter.PERFORMANCE_TOTAL_R, null);
        if(pf != null) {
            return new Performance(pf);
        }
        return null;
    }

    @Override
    public String get52WPerformancePct() {
        // The 52-week figure comes from PERFORMANCE_1Y and has only a string form here; there is
        // no Performance counterpart.
        return JsonUtils.getString(json, Parameter.PERFORMANCE_1Y, null);
    }

    @Override
    public String get4WPerformancePct() {
        return JsonUtils.getString(json, Parameter.PERFORMANCE_4W, null);
    }

    @Override
    public Performance get4WPerformance() {
        // Same pattern as getTotalPerformance, but based on PERFORMANCE_4W_R.
        Double pf = JsonUtils.getDouble(json, Parameter.PERFORMANCE_4W_R, null);
        if(pf != null) {
            return new Performance(pf);
        }
        return null;
    }

    @Override
    public String getSumInvestments() {
        return JsonUtils.getString(json, Parameter.SUM_INVESTMENTS, null);
    }

    @Override
    public List<WikifolioUnderlying> getUnderlyings() {
        if(underlyings == null) {
            underlyings = new ArrayList<>();
            // The result is an empty list when WIKIFOLIO_UNDERLYING_LIST is absent. Null elements
            // are skipped, and each remaining element is wrapped as a JsonWikifolioUnderlying.
            JSONArray jsonArray = JsonUtils.getJSONArray(json, Parameter.WIKIFOLIO_UNDERLYING_LIST);
            if(jsonArray != null) {
                int length = jsonArray.length();
                for(int i = 0; i < length; i++) {
                    JSONObject jsonUnderlying = JsonUtils.getJSONElementAt(jsonArray, i);
                    if(jsonUnderlying != null) {
                        underlyings.add(new JsonWikifolioUnderlying(jsonUnderlying));
                    }
                }
            }
        }
        return underlyings;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.WIKIFOLIO;
    }
}
