/*
 * Combines the base data and depot views with a chart and a portfolio meta summary.
 */
package de.pelreza.model.portfolio;

import de.pelreza.model.BaseData;
import de.pelreza.model.chart.Chart;
import de.pelreza.model.depot.Depot;

public interface Portfolio extends BaseData, Depot {

    Chart getChart();

    PortfolioMeta getPortfolioMeta();

}
