package de.pelreza.models.webapi.model.v1.premium;

import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Element of a webapi response that the app reads no field of.
 */
public class WatchlistTeaserModel extends WebapiModel {
}
