/*
 * Lays out a card's detail page as a Scaffold whose top bar shows the card's title and subtitle
 * with its share settings, and a Box that hosts the caller's content. In fullscreen mode the bar
 * is left out and the content ignores the Scaffold padding. The card's gameDetails go to
 * LotteryGameDialog, which is composed next to the Scaffold.
 */
package de.pelreza.compose.components.trends

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.pelreza.compose.components.CustomF100TopAppBar
import de.pelreza.compose.components.trends.game.LotteryGameDialog
import de.pelreza.model.trends.Card

@Composable
fun StreamCardDetailScreen(
    card: Card,
    hideShareButton: Boolean = true,
    contentIsFullscreen: Boolean = false,
    content: @Composable () -> Unit
) {
    Scaffold(
        topBar = {
            if (!contentIsFullscreen) {
                CustomF100TopAppBar(
                    title = "${card.title} ${card.subtitle}",
                    shareEnabled = card.share.enabled,
                    hideShareButton = hideShareButton,
                )
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.then(
                if (contentIsFullscreen) {
                    // The Scaffold padding is skipped here so the content can cover the whole
                    // screen.
                    Modifier.fillMaxSize()
                } else {
                    Modifier.fillMaxSize().padding(paddingValues)
                }
            )
        ) {
            content()
        }
    }

    // This sits outside the Scaffold and is composed whether or not the content is fullscreen.
    LotteryGameDialog(card.gameDetails)
}
