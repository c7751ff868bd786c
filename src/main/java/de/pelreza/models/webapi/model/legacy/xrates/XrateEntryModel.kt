package de.pelreza.models.webapi.model.legacy.xrates

import de.pelreza.models.webapi.model.WebapiModel

/**
 * Element of a webapi response that the app reads no field of.
 */
class XrateEntryModel : WebapiModel()
