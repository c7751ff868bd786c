/*
 * Groups one derivative's market view: bid, ask, quote, exchange quotes, benchmark colours,
 * competitor, key figures and underlying prices.
 */
package de.pelreza.model.derivative;

import de.pelreza.model.Colors;
import de.pelreza.model.Price;
import de.pelreza.model.Quote;
import de.pelreza.model.QuoteList;

import java.util.List;

public interface Snapshot
{
	Price getAsk();
	Colors getBenchmarkColors();
	Price getBid();
	Competitor getCompetitor();
	QuoteList getExchanges();
	KeyFigures getKeyFigures();
	Quote getQuote();
	List<Price> getUnderlyings();
}
