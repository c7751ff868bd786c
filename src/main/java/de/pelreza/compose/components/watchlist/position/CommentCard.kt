/*
 * Shows one depot comment as a flat, full-width card whose background follows the system dark
 * theme. The comment text fills the row between a leading spacer and an optional menu. Only in
 * editable watchlist mode does the card add a drop-down menu with every CommentCardMenuItem. A
 * chosen item goes to the caller together with this card's comment.
 */
package de.pelreza.compose.components.watchlist.position

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.pelreza.compose.components.IconButtonDropDownMenu
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.cream
import de.pelreza.compose.theme.creamDm
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.textM
import de.pelreza.enums.WatchlistSetting
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel

@Composable
fun CommentCard(
    comment: DepotCommentModel,
    watchlistSettings: WatchlistSetting,
    onMenuItemSelected: (CommentCardMenuItem, DepotCommentModel) -> Unit,
) {
    // The bottom padding spaces cards stacked in a list, and zero elevation with no border keeps
    // the card flat.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dist1x),
        shape = RoundedCornerShape(3.dp),
        backgroundColor = if (isSystemInDarkTheme()) creamDm else cream,
        border = null,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            SpacerMD()

            // weight(1f) gives the text all width left over, which keeps the menu button at the
            // right edge.
            Text(
                text = comment.text,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = dist2x),
                style = textM,
            )

            // In any other mode no menu is drawn, so the comment is read-only.
            if (watchlistSettings.mode == WatchlistSetting.Mode.EDITABLE) {
                // The remembered lambda is rebuilt only when the callback or comment changes, so a
                // selection always carries the comment currently shown.
                IconButtonDropDownMenu<CommentCardMenuItem>(
                    items = CommentCardMenuItem.entries,
                    textForItem = { stringResource(it.stringResId) },
                    onItemSelected = remember(onMenuItemSelected, comment) { { onMenuItemSelected(it, comment) } },
                )
            }
        }
    }
}
