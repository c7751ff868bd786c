/*
 * Common base for wikifolio entries: a trader name, the wikifolio and underlying instruments, and
 * a time given as both a display string and a Long.
 */
package de.pelreza.model.customer.wikifolio;

import de.pelreza.model.Instrument;
import de.pelreza.model.Model;

public interface WikifolioItem extends Model
{
    String getNameTrader();
    Instrument getWikifolio();
    String getDateTime();
    Long getDateTimeValue();
    Instrument getUnderlying();
}
