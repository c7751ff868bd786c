/*
 * Renders one watchlist as a clickable card. It shows the title, a drop-down menu built from every
 * PrivateWatchlistMenuItem, a chip with the localized position count, and one line of instrument
 * names joined by commas. The click and the chosen menu item are handed straight to the caller's
 * callbacks, and the card holds no state of its own.
 */
package de.pelreza.compose.components.watchlist.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import de.pelreza.R
import de.pelreza.compose.components.Chip
import de.pelreza.compose.components.IconButtonDropDownMenu
import de.pelreza.compose.components.watchlist.WatchlistItemCard
import de.pelreza.compose.components.WrappingTagsRow
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.textS
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoModel

@Composable
fun PrivateWatchlistCard(
    watchlist: WatchlistInfoModel,
    onMenuItemSelected: (PrivateWatchlistMenuItem) -> Unit, onClick: () -> Unit) {
    // The context is read once during composition, because getQuantityString inside the chip needs
    // the resources directly.
    val context = LocalContext.current
    WatchlistItemCard(
        title = watchlist.name,
        actions = {
            IconButtonDropDownMenu(items = PrivateWatchlistMenuItem.entries, textForItem = { stringResource(it.stringResourceId) }, onItemSelected = onMenuItemSelected)
        },
        onClick = onClick,
        content = {
            WrappingTagsRow {
                // numPosition is passed twice: first to choose the plural form, then as the format
                // argument, so 1 gives the singular text and 5 gives the plural.
                Chip(message = context.resources.getQuantityString(R.plurals.positions,
                    watchlist.numPosition,
                    watchlist.numPosition))
            }
            SpacerSM()
            val instrumentListBuilder = StringBuilder();
            watchlist.instrumentList.forEachIndexed { index, card ->
                instrumentListBuilder.append(card.name)
                // The comma goes only between names, so [A, B, C] becomes "A,B,C" with no trailing
                // comma, and an empty list gives empty text.
                if (index != watchlist.instrumentList.size - 1) {
                    instrumentListBuilder.append(",")
                }
            }
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // weight(1f) caps the text at the row's width, so with maxLines 1 a long list is
                // cut off with an ellipsis instead of wrapping.
                Text(
                    text = instrumentListBuilder.toString(),
                    style = textS,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.Start)
                )
            }
        }
    )
}
