/*
 * Declares an instrument snapshot's view: ad model, chart, exchange quote list, quote and stock
 * report date string.
 */
package de.pelreza.model.instrument;

import de.pelreza.model.Quote;
import de.pelreza.model.QuoteList;
import de.pelreza.model.ads.AdModel;
import de.pelreza.model.chart.Chart;

public interface Snapshot {

    AdModel getAdModel();

    Chart getChart();

    QuoteList getExchanges();

    Quote getQuote();

    String getStockreportDate();

}
