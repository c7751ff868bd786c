/*
 * Lists the buttons a dossier interaction bar can hold; only Favorite carries state, whether the
 * item is currently marked favorite.
 */
package de.pelreza.compose.components.dossier

sealed class DossierInteractionBarButton {
    data object BuyAndSell : DossierInteractionBarButton()
    data object AddToPortfolio : DossierInteractionBarButton()
    data object AddToWatchlist : DossierInteractionBarButton()
    class Favorite(val isFavorite: Boolean) : DossierInteractionBarButton()
    data object NewsSummary : DossierInteractionBarButton()
}
