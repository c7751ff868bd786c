/*
 * Declares index snapshot access to price, quote and top/flop counts.
 */
package de.pelreza.model.index;

import de.pelreza.model.Price;
import de.pelreza.model.Quote;

public interface Snapshot {

    Price getPriceOfIndicationMapping();

    Quote getQuote();

    TopFlopInfo getTopFlopInfo();

}
