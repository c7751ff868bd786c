package de.pelreza.models.webapi.model.v1.premium;

import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Promo teaser of a premium landing page; the app reads no field of it.
 */
public class PremiumLandingPagePromoTeaserModel extends WebapiModel {
}
