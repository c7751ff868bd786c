package de.pelreza.models.webapi.model.legacy.mobile

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

/**
 * Base of the legacy mobile wrapper models.
 */
open class FolModel : AbstractWebapiWrapperModel()
