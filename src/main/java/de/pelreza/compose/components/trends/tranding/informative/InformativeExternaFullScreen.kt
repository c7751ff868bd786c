/*
 * Shows the page at a card's detailApi address in a web view inside the card's detail screen. The
 * web view is the only item of a full-size lazy column, which sits in a network-state box. The
 * column's background follows the system theme: darkModeBackground in dark mode, white otherwise.
 */
package de.pelreza.compose.components.trends.tranding.informative

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.WebViewComponent
import de.pelreza.compose.components.trends.StreamCardDetailScreen
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.model.trends.Card

@Composable
fun InformativeExternalFullScreen(card: Card) {
    StreamCardDetailScreen(card = card) {
        // The state is a fixed Success value, not tied to any request made here.
        NetworkDataStateBox(dataState = NetworkDataState.Success) {
            // Keyed on card, the content lambda is rebuilt only when a different card arrives, so
            // other recompositions reuse the same item list.
            LazyColumn(
                modifier = Modifier
                    .background(if (isSystemInDarkTheme()) darkModeBackground else Color.White)
                    .fillMaxSize(),
                content = remember(card) {
                    {
                        item {
                            WebViewComponent(url = card.detailApi)
                        }
                    }
                },
            )
        }
    }
}
