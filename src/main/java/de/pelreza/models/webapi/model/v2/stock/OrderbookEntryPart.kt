package de.pelreza.models.webapi.model.v2.stock

import de.pelreza.models.webapi.model.WebapiModel

/**
 * Element of a webapi response that the app reads no field of.
 */
class OrderbookEntryPart : WebapiModel()
