package de.pelreza.models.webapi.model.v2.etf

import de.pelreza.models.webapi.model.WebapiModel

/**
 * Element of a webapi response that the app reads no field of.
 */
class EtfBenchmarkModel : WebapiModel()
