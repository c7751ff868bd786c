package de.pelreza.model.megagrid

import de.pelreza.database.entity.GridItemEntity
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel

/**
 * Data of a single grid item.
 */
data class GridItemData constructor(

    /**
     * Provide item in database format.
     */
    val localGridItem: GridItemEntity,

    /**
     * Identifier of the grid item.
     */
    val identifier: IdentifierModel,

    /**
     * View mode (display or editing).
     */
    var mode: GridItemMode,

    /**
     * Quote model for this grid item.
     */
    var quote: QuoteModel?,

    /**
     * Portfolio data for this grid item.
     */
    var portfolio: PortfolioWrapperModel?,

    /**
     * Item currently being edited, if any.
     */
    var currentEditItem: String? = null
)
