/*
 * Groups the chart-related parts of one web API response into a single object: Gson maps the
 * COLORS, QUOTE, CHART and UNDERLYINGS keys onto its four fields, and callers read or replace each
 * part through its getter and setter.
 */
package de.pelreza.models.webapi.model.v1.instrument;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.PriceModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;
import de.pelreza.models.webapi.model.v1.chart.ChartColorModel;
import de.pelreza.models.webapi.model.v1.chart.ChartModel;

import java.util.List;

/**
 * Container wrapper model for everything around the chart for the analysis page
 */
public class ChartAnalysisWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("COLORS")
    private ChartColorModel colors;

    @SerializedName("QUOTE")
    private QuoteModel quote;

    @SerializedName("CHART")
    private ChartModel chart;

    /**
     * List of price entries for the UNDERLYINGS key. It stays null when the response omits that
     * key, and the getter hands back the stored list itself, not a copy.
     */
    @SerializedName("UNDERLYINGS")
    private List<PriceModel> underlyingPriceList;

    /**
     * Calls the AbstractWebapiWrapperModel constructor. Gson can use this no-argument form to
     * build the object before filling its fields.
     */
    public ChartAnalysisWrapperModel() {
        super();
    }

    public ChartColorModel getColors() {
        return colors;
    }

    public void setColors(ChartColorModel colors) {
        this.colors = colors;
    }

    public QuoteModel getQuote() {
        return quote;
    }

    public void setQuote(QuoteModel quote) {
        this.quote = quote;
    }

    public ChartModel getChart() {
        return chart;
    }

    public void setChart(ChartModel chart) {
        this.chart = chart;
    }

    public List<PriceModel> getUnderlyingPriceList() {
        return underlyingPriceList;
    }

    public void setUnderlyingPriceList(List<PriceModel> underlyingPriceList) {
        this.underlyingPriceList = underlyingPriceList;
    }
}
