/*
 * Empty model type extending WebapiModel, which PayBoxAndroid subclasses to add fields.
 */
package de.pelreza.models.webapi.model.v1.premium;

import de.pelreza.models.webapi.model.WebapiModel;

public class PayBox extends WebapiModel {
}
