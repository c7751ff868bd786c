/*
 * Adds a filter on portfolio wrappers that returns the positions of one depot position type.
 */
package de.pelreza.model.portfolio

import de.pelreza.enums.DepotPositionType
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel

/**
 * Matches each entry's modelType through getBy, then keeps only PortfolioPositionModel instances.
 */
fun PortfolioWrapperModel.positions(type: DepotPositionType): List<PortfolioPositionModel> =
    this.positionList
        .filter { DepotPositionType.getBy(it.modelType) == type }
        .filterIsInstance(PortfolioPositionModel::class.java)
