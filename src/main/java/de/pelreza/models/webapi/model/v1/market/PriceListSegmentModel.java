package de.pelreza.models.webapi.model.v1.market;

import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Element of a price list segment list; PriceListSegmentPhotoModel adds a teaser photo.
 */
public class PriceListSegmentModel extends WebapiModel {
}
