/*
 * Instrument extended with portfolio data: formatted strings for sums, cash, names and performance
 * figures, a list of underlying holdings, and Performance objects for selected results.
 */
package de.pelreza.model.customer.wikifolio;

import de.pelreza.model.Instrument;
import de.pelreza.utils.Performance;

import java.util.List;

public interface Wikifolio extends Instrument {

    String getSumPortfolio();
    String getSumInvestments();
    String getTotalPerformancePct();
    String get4WPerformancePct();
    String get52WPerformancePct();
    String getUnitShortWikifolio();
    String getNameWikifolio();
    String getNameTrader();
    String getCash();
    String getDescription();

    List<WikifolioUnderlying> getUnderlyings();

    /**
     * Only the total and 4-week figures come as Performance objects; the 52-week figure exists
     * only as a string.
     */
    Performance getTotalPerformance();
    Performance get4WPerformance();

}
