package de.pelreza.models.webapi.model.legacy.mobile

import de.pelreza.models.webapi.model.WebapiModel

/**
 * Element of a webapi response that the app reads no field of.
 */
class FolTopFlopEntryModel : WebapiModel()
