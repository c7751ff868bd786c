/*
 * Bundles the parts of one instrument snapshot response. Gson fills a single quote, a quote list,
 * chart data, chart colors and an advertisement model from their keys, and each part is read or
 * replaced through its own getter and setter.
 */
package de.pelreza.models.webapi.model.v1.instrument;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.AdvertisementModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;
import de.pelreza.models.webapi.model.v1.chart.ChartColorModel;
import de.pelreza.models.webapi.model.v1.chart.ChartModel;

import java.util.List;

/**
 * Container model for a WebApi snapshot
 */
public class SnapshotWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * The single QUOTE and the QUOTE_LIST come from separate keys into separate fields, and
     * setting one does not change the other.
     */
    @SerializedName("QUOTE")
    private QuoteModel quote;

    @SerializedName("QUOTE_LIST")
    private List<QuoteModel> quoteList;

    @SerializedName("CHART")
    private ChartModel chart;

    @SerializedName("COLORS")
    private ChartColorModel colors;

    /**
     * Read from AD_MODEL, and null when the response has no such key.
     */
    @SerializedName("AD_MODEL")
    private AdvertisementModel advertisementModel;

    public SnapshotWrapperModel() {
        super();
    }

    public AdvertisementModel getAdvertisementModel() {
        return advertisementModel;
    }

    public void setAdvertisementModel(AdvertisementModel advertisementModel) {
        this.advertisementModel = advertisementModel;
    }

    public ChartColorModel getColors() {
        return colors;
    }

    public void setColors(ChartColorModel colors) {
        this.colors = colors;
    }

    public List<QuoteModel> getQuoteList() {
        return quoteList;
    }

    public void setQuoteList(List<QuoteModel> quoteList) {
        this.quoteList = quoteList;
    }

    public ChartModel getChart() {
        return chart;
    }

    public void setChart(ChartModel chart) {
        this.chart = chart;
    }

    public QuoteModel getQuote() {
        return quote;
    }

    public void setQuote(QuoteModel quote) {
        this.quote = quote;
    }

}
