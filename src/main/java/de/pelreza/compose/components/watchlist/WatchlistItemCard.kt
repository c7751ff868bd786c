/*
 * Builds a full-width, slightly rounded card with a single-line title row above caller-supplied
 * content. The title row is a fixed 36 dp high. The title fills the width left after the leading
 * spacer and the caller's actions, so the actions stay at the trailing end. The content runs in a
 * column indented horizontally by dist2x and followed by a small spacer. The card reacts to taps
 * only when onClick is given.
 */
package de.pelreza.compose.components.watchlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.headlineXXS

@Composable
fun WatchlistItemCard(
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The bottom padding is applied outside the card's shape, which leaves a dist1x gap between
    // stacked cards.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = dist1x)
                .then(
                    if (onClick != null) {
                        // Click handling is attached only when a handler exists, so cards without
                        // onClick get no ripple or click semantics.
                        Modifier.clickable(onClick = onClick)
                    } else {
                        // An empty Modifier leaves the chain unchanged when passed to then().
                        Modifier
                    },
                ),
        shape = RoundedCornerShape(3.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SpacerMD()
                // With weight(1f), a long title is cut to one line with an ellipsis instead of
                // pushing the actions out of the row.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = headlineXXS,
                )
                // The actions run in RowScope, so they can use weight or align. They are centred
                // vertically within the 36 dp row.
                actions()
            }
            SpacerXXS()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dist2x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The content runs in ColumnScope, so callers stack their children top to bottom,
                // left-aligned.
                content()
            }
            SpacerSM()
        }
        SpacerMD()
    }
}
