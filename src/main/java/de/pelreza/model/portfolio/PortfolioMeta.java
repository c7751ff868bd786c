/*
 * Declares portfolio summary figures, all as strings: cash, investment and position sums,
 * portfolio value, and profit/loss today, realized, potential and total, plus a unit.
 */
package de.pelreza.model.portfolio;

public interface PortfolioMeta {

    String getAmountCash();

    String getProfitLossPotentialAbs();

    String getProfitLossPotentialPct();

    String getProfitLossRealizedAbs();

    String getProfitLossTodayAbs();

    String getProfitLossTodayPct();

    String getProfitLossTotalAbs();

    String getSumInvestments();

    String getSumPositions();

    String getUnit();

    String getValuePortfolio();

}
