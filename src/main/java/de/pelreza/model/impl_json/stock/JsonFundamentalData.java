/*
 * Gives access to a stock's fundamental data as two lists, one under the KGV key and one under the
 * YIELD key. Each list is wrapped from a JSON array on first request and then cached in a field.
 */
package de.pelreza.model.impl_json.stock;

import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.stock.FundamentalData;
import de.pelreza.model.stock.KgvList;
import de.pelreza.model.stock.YieldList;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model for fundamental data
 */
public class JsonFundamentalData extends AbstractJsonBaseData implements FundamentalData {

    private KgvList kgv = null;
    private YieldList yield = null;

    public JsonFundamentalData(JSONObject json, Parameter key) {
        super(json, key);
    }

    @Override
    public KgvList getKgvList() {

        // The cache holds only a found list; when the KGV array is missing the field stays null,
        // so each later call repeats the lookup and returns null.
        if(this.kgv == null) {

            // get KGV
            JSONArray jsonKgv = JsonUtils.getJSONArray(this.json, Parameter.KGV);

            if(jsonKgv != null)
                this.kgv = new JsonKgvList(jsonKgv);
            else
                this.kgv = null;
        }

        return this.kgv;
    }

    @Override
    public YieldList getYieldList() {

        if(this.yield == null) {

            // get Yield
            JSONArray jsonYield = JsonUtils.getJSONArray(this.json, Parameter.YIELD);

            if(jsonYield != null)
                this.yield = new JsonYieldList(jsonYield);
            else
                this.yield = null;
        }

        return this.yield;
    }

}
