/*
 * Renders one cloned public watchlist as a card built on WatchlistItemCard, with a drop-down menu
 * of rename and delete actions. The body stacks the expert title, a description cut to three
 * lines, chips for position count and download date, a single row of category chips, and one
 * ellipsized line of instrument names. Menu choices and card clicks go straight to the caller's
 * callbacks, and the card keeps no state of its own.
 */
package de.pelreza.compose.components.watchlist.info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import de.pelreza.R
import de.pelreza.compose.components.Chip
import de.pelreza.compose.components.IconButtonDropDownMenu
import de.pelreza.compose.components.WrappingTagsRow
import de.pelreza.compose.components.htmlDecodeAndStripTags
import de.pelreza.compose.components.watchlist.WatchlistItemCard
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.textS
import de.pelreza.models.webapi.model.v1.depot.watchlist.ClonedWatchlistInfoModel

@Composable
fun PublicWatchlistCard(
    watchlist: ClonedWatchlistInfoModel,
    onMenuItemSelected: (PublicWatchlistMenuItem) -> Unit,
    onClick: () -> Unit
) {
    // Captured once so the plural lookup inside the tags row can reach Android resources directly.
    val context = LocalContext.current
    WatchlistItemCard(
        title = watchlist.name,
        actions = {
            IconButtonDropDownMenu(
                items = PublicWatchlistMenuItem.entries,
                textForItem = { stringResource(id = it.stringResourceId) },
                onItemSelected = onMenuItemSelected,
            )
        },
        onClick = onClick,
        content = {
            Text(
                text = watchlist.expertInfo.title.htmlDecodeAndStripTags(),
                Modifier.fillMaxWidth(),
                style = textS,
                color = blueRegular,
            )
            SpacerSM()
            Text(
                text = watchlist.expertInfo.description.htmlDecodeAndStripTags(),
                Modifier.fillMaxWidth(),
                style = textS,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
            SpacerSM()
            WrappingTagsRow {
                // The count is passed twice: once to choose the plural form and once as its format
                // argument, so 1 gives the singular text and 5 gives the plural text with 5 filled
                // in.
                Chip(message = context.resources.getQuantityString(R.plurals.positions, watchlist.numPosition, watchlist.numPosition))
                // The creation date is appended as the model delivers it, after a single space,
                // with no reformatting.
                Chip(message = stringResource(R.string.expert_watchlist_download_date) + " " + watchlist.datetimeCreationIsoDate)
            }
            SpacerSM()

            WrappingTagsRow (numberOfRows = 1) {
                // Sorting by name gives a stable alphabetical chip order whatever order the server
                // sends.
                watchlist.metadata.categoryTags.sortedBy { it.name }.forEach { cat -> Chip(message = cat.name) }
            }
            SpacerSM()
            Text(
                text = watchlist.instrumentList.joinToString (", ") { it.name },
                Modifier.fillMaxWidth(),
                style = textS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    )
}
