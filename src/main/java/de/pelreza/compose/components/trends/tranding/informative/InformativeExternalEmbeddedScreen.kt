/*
 * Shows a trend card's detail as a scrolling list whose body is embedded web content. The card
 * goes to StreamCardDetailScreen, whose trailing lambda builds the list: a spacer item, the card
 * header, another spacer item, then a WebViewComponent given card.detailApi.
 */
package de.pelreza.compose.components.trends.tranding.informative

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.WebViewComponent
import de.pelreza.compose.components.trends.StreamCardDetailScreen
import de.pelreza.compose.components.trends.TrendsDetailHeader
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist2x
import de.pelreza.model.trends.Card

@Composable
fun InformativeExternalEmbeddedScreen(
    card: Card
) {
    StreamCardDetailScreen(card = card) {
        // The state is the constant NetworkDataState.Success, so no request made here ever changes
        // it.
        NetworkDataStateBox(
            dataState = NetworkDataState.Success,
            content = {
                val modifier = Modifier
                    .background(if (isSystemInDarkTheme()) darkModeBackground else Color.White)
                    .fillMaxSize()
                LazyColumn(modifier = modifier) {
                    item(content = InformativeExternalEmbeddedScreenComposableSingletons.spacerAboveHeader)
                    item {
                        // Only the header gets the horizontal dist2x padding; the web view item
                        // below is added without it.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = dist2x)
                                .fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            TrendsDetailHeader(card)
                        }
                    }
                    item(content = InformativeExternalEmbeddedScreenComposableSingletons.spacerBelowHeader)
                    item {
                        // card.detailApi goes straight to the web view without any check here, so
                        // an empty or bad value reaches WebViewComponent unchanged.
                        WebViewComponent(card.detailApi)
                    }
                }
            }
        )
    }
}
