/*
 * Extends an instrument position with bid and ask quotes, share count, buy and current price and
 * value, and performance figures. Most figures come as display strings. Price and value are also
 * available as Double. Profit/loss potential and today are returned as a Performance for a price
 * that the caller passes in.
 */
package de.pelreza.model.portfolio;

import de.pelreza.model.depot.InstrumentPosition;
import de.pelreza.utils.Performance;

public interface PortfolioPosition extends InstrumentPosition {

    String getAsk();

    String getBid();

    String getBidDateTime();

    String getDateTime();

    String getExtributor();

    String getNumberShares();

    String getNumberSharesUnit();

    Performance getPerformance();

    String getPerformanceAbs();

    String getPerformancePct();

    String getPrice();

    String getPriceBuy();

    Double getPriceValue();

    Performance getProfitLossPotential(Double price);

    String getProfitLossPotentialAbs();

    String getProfitLossPotentialPct();

    Performance getProfitLossToday(Double price);

    String getProfitLossTodayAbs();

    String getProfitLossTodayPct();

    String getUnitShort();

    String getValue();

    String getValueBuy();

    Double getValueValue();

}
