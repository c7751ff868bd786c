package de.pelreza.models.webapi.model.legacy.api.fol

import de.pelreza.models.webapi.model.WebapiModel

/**
 * Element of a webapi response that the app reads no field of.
 */
class FolApiBaseDataEntryModel : WebapiModel()
