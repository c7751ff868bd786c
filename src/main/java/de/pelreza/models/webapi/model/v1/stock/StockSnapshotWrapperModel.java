/*
 * Collects the parts of one stock snapshot from a single JSON response: the main quote, chart data
 * with its colours, base data, an advertisement model and a further list of quotes. All six are
 * bound by Gson through their keys into an AbstractWebapiWrapperModel envelope, and each is null
 * when its key is missing. Nothing in the class links the single quote to the entries of the quote
 * list.
 */
package de.pelreza.models.webapi.model.v1.stock;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.AdvertisementModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;
import de.pelreza.models.webapi.model.v1.chart.ChartColorModel;
import de.pelreza.models.webapi.model.v1.chart.ChartModel;

import java.util.List;

public class StockSnapshotWrapperModel extends AbstractWebapiWrapperModel {

	@SerializedName(value = "QUOTE")
	private QuoteModel quote;

	@SerializedName(value = "CHART")
	private ChartModel chart;

	/**
	 * Colours arrive under their own COLORS key, apart from CHART, so a response may carry a chart
	 * without colours or colours without a chart.
	 */
	@SerializedName(value = "COLORS")
	private ChartColorModel colors;

	@SerializedName(value = "BASE_DATA")
	private StockBaseDataModel baseData;

	/**
	 * Same AD_MODEL key and AdvertisementModel type as in SpecialModel.
	 */
	@SerializedName(value = "AD_MODEL")
	private AdvertisementModel adModel;

	/**
	 * Holds QuoteModel entries of the same type as the single QUOTE field, kept in a separate
	 * field.
	 */
	@SerializedName(value = "QUOTE_LIST")
	private List<QuoteModel> quoteList;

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

	public ChartColorModel getColors() {
		return colors;
	}

	public void setColors(ChartColorModel colors) {
		this.colors = colors;
	}

	public StockBaseDataModel getBaseData() {
		return baseData;
	}

	public void setBaseData(StockBaseDataModel baseData) {
		this.baseData = baseData;
	}

	public AdvertisementModel getAdModel() {
		return adModel;
	}

	public void setAdModel(AdvertisementModel adModel) {
		this.adModel = adModel;
	}

	public List<QuoteModel> getQuoteList() {
		return quoteList;
	}

	public void setQuoteList(List<QuoteModel> quoteList) {
		this.quoteList = quoteList;
	}

}
