/*
 * Lets a hosting activity tell market fragments which segment to show.
 */
package de.pelreza.fragment.market;

import de.pelreza.enums.MarketSegment;

public interface MarketProvider
{
	public MarketSegment getMarketSegment();
}
