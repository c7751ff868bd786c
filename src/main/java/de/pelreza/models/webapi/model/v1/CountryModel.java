package de.pelreza.models.webapi.model.v1;

import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Country of an instrument or a mapping; the app reads no field of it.
 */
public class CountryModel extends WebapiModel {
}
