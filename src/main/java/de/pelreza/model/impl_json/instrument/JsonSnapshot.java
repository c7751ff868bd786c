/*
 * Base snapshot for instruments, extended by the fund, index and exchange-rate snapshots, which
 * read its inherited json field. It wraps the chart, quote, exchange list and ad model sections in
 * model objects created on first request and cached in fields, and reads the stock report date
 * string the same way.
 */
package de.pelreza.model.impl_json.instrument;

import de.pelreza.model.Model;
import de.pelreza.model.Quote;
import de.pelreza.model.QuoteList;
import de.pelreza.model.ads.AdModel;
import de.pelreza.model.chart.Chart;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonChart;
import de.pelreza.model.impl_json.JsonQuote;
import de.pelreza.model.impl_json.JsonQuoteList;
import de.pelreza.model.impl_json.ads.JsonAdModel;
import de.pelreza.model.instrument.Snapshot;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Implements the {@link de.pelreza.model.instrument.Snapshot} for JSON data.
 * @see AbstractJsonBaseData
 * @see de.pelreza.model.instrument.Snapshot
 */
public class JsonSnapshot extends AbstractJsonBaseData implements Snapshot {

    /**
     * Cached values; each stays null until its getter first runs.
     */
    private Chart chart = null;
    private Quote quote = null;
    private QuoteList exchanges = null;
    private AdModel adModel = null;
    private String stockreportDate = null;

    /**
     * Constructor.
     * @param json the underlying JSON object.
     */
    public JsonSnapshot(JSONObject json) {
        super(json);
    }

    /**
     * Chart and quote are built without a presence check, so they are never null once requested.
     */
    @Override
    public Chart getChart() {
        if(chart == null) {
            chart = new JsonChart(json, Parameter.CHART);
        }
        return chart;
    }

    @Override
    public Quote getQuote() {
        if(quote == null) {
            quote = new JsonQuote(json, Parameter.QUOTE);
        }
        return quote;
    }

    /**
     * Exchanges and the ad model are optional: null is returned when the key is missing, and the
     * check repeats on later calls.
     */
    @Override
    public QuoteList getExchanges() {
        if(exchanges == null && JsonUtils.hasProperty(json, Parameter.QUOTE_LIST)) {
            exchanges = new JsonQuoteList(json, Parameter.QUOTE_LIST);
        }
        return exchanges;
    }

    @Override
    public AdModel getAdModel() {
        if(adModel == null && JsonUtils.hasProperty(json, Parameter.AD_MODEL)) {
            adModel = new JsonAdModel(json, Parameter.AD_MODEL);
        }
        return adModel;
    }

    /**
     * A missing date yields the null default, so the cache stays empty and the lookup repeats on
     * each call.
     */
    @Override
    public String getStockreportDate() {
        if(stockreportDate == null) {
            stockreportDate = JsonUtils.getString(json, Parameter.aktienReportDate, null);
        }
        return stockreportDate;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.INSTRUMENT_SNAPSHOT;
    }
}
