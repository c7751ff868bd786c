/*
 * Declares a WebapiModel subtype with no fields of its own.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import de.pelreza.models.webapi.model.WebapiModel;

public class TeaserListModel extends WebapiModel {
}
