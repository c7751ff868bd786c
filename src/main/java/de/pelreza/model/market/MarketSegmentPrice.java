/*
 * Pairs a market segment with its price list and teaser photo as a Model type.
 */
package de.pelreza.model.market;

import de.pelreza.enums.MarketSegment;
import de.pelreza.model.Model;
import de.pelreza.model.Photo;
import de.pelreza.model.PriceList;

public interface MarketSegmentPrice extends Model {

    MarketSegment getMarketSegment();

    PriceList getPriceList();

    Photo getTeaserPhoto();

}
