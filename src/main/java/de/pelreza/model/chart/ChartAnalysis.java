/*
 * Contract for an analysis model that pairs a Chart with a Quote.
 */
package de.pelreza.model.chart;

import de.pelreza.model.Quote;

public interface ChartAnalysis {
   Chart getChart();
   Quote getQuote();
}
