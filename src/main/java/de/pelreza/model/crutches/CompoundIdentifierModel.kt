/*
 * Pairs an identifier model with an optional market code that defaults to null.
 */
package de.pelreza.model.crutches

import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel

data class CompoundIdentifierModel(
    val identifier: IdentifierModel,
    val codeMarket: String? = null
)
