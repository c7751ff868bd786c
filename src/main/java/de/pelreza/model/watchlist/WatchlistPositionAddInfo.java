/*
 * Data for adding a position: the target watchlist identifier, a price and a list of quotes.
 */
package de.pelreza.model.watchlist;

import de.pelreza.model.Identifier;
import de.pelreza.model.Model;
import de.pelreza.model.Price;
import de.pelreza.model.QuoteList;

public interface WatchlistPositionAddInfo extends Model {
	Identifier getWatchlist();
	Price getPrice();
	QuoteList getQuoteList();
}
