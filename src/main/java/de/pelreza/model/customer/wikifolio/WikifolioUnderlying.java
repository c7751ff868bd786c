/*
 * Instrument held in a wikifolio, with share count, unit, and value and gain as percent and
 * absolute strings, plus the gain as a Performance object.
 */
package de.pelreza.model.customer.wikifolio;

import de.pelreza.model.Instrument;
import de.pelreza.utils.Performance;

public interface WikifolioUnderlying extends Instrument {

    String getNumberShares();
    String getUnitShort();

    String getValuePct();
    String getValueAbs();

    String getGainPct();
    String getGainAbs();

    Performance getGain();
}
