/*
 * Three constants for the kinds of info card a card can be.
 */
package de.pelreza.models.webapi.model.configuration

enum class InfoCardType
{
    PORTFOLIO_WATCHLIST,
    DOSSIER,
    DERIVATIVE_SEARCH
}
