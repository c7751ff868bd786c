/*
 * Draws a watchlist card for a position without limits, showing its name and a WKN chip. In
 * editable mode the action slot holds a button that calls the given callback to set limits; in any
 * other mode it holds only a spacer. Tapping the card opens the position by its identifier and
 * market code, and does nothing when the identifier is null.
 */
package de.pelreza.compose.components.watchlist.limit

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import de.pelreza.R
import de.pelreza.compose.components.Chip
import de.pelreza.compose.components.WrappingTagsRow
import de.pelreza.compose.components.watchlist.WatchlistItemCard
import de.pelreza.compose.theme.BlueRegular
import de.pelreza.compose.theme.Dist2x
import de.pelreza.compose.theme.SpacerDist
import de.pelreza.compose.theme.TextXSBold
import de.pelreza.enums.WatchlistSetting
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.utils.models.ApiModelUtils

@Composable
fun NoLimitCard(
    position: WatchlistPositionModel,
    watchlistSettings: WatchlistSetting,
    onClickSetLimits: () -> Unit
) {
    // The context is read here during composition because the click lambda runs outside
    // composition and can't read LocalContext itself.
    val context = LocalContext.current
    WatchlistItemCard(
        position.name,
        actions = {
            if (watchlistSettings.mode === WatchlistSetting.Mode.EDITABLE) {
                TextButton(onClick = onClickSetLimits) {
                    Text(
                        text = stringResource(id = R.string.set_limits_label).uppercase(),
                        color = BlueRegular,
                        style = TextXSBold
                    )
                }
            } else {
                // Fills the action slot with fixed spacing when limits can't be set.
                SpacerDist(Dist2x)
            }
        },
        onClick = {
            position.identifier?.let { ApiModelUtils.openIntent(context, it, position.codeMarket) }
        },
        content = {
            WrappingTagsRow {
                // The WKN is formatted into the wkn_text string resource.
                Chip(message = stringResource(id = R.string.wkn_text, position.wkn))
            }
        }
    )
}
