/*
 * Wraps card content in NetworkDataStateBox by passing it the given dataState and a lambda that
 * builds one fixed layout: a bordered rounded box, a padded column, or a see-through rounded panel
 * whose color follows the system theme. Callers supply content as a lambda with a BoxScope or
 * ColumnScope receiver, so it can use that scope's alignment modifiers. An empty placeholder and
 * factories for empty lambdas complete the set.
 */
package de.pelreza.compose.components.trends

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x

@Composable
fun TrendStreamFrontCardEmpty() {
    // A zero-size Spacer takes up no layout space, so a slot that uses this card renders nothing.
    Spacer(modifier = Modifier.size(0.dp))
}

@Composable
fun TrendStreamFrontCardCoverRoundBox(
    dataState: NetworkDataState,
    color: Color = blueRegular,
    content: @Composable BoxScope.() -> Unit = {},
) {
    NetworkDataStateBox(
        dataState,
    ) {
        // Padding comes before clip and border, so the 1.dp outline is drawn inside the dist1x and
        // dist05x margins. Clip and border share a 5.dp radius, so the outline follows the clipped
        // edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dist1x, vertical = dist05x)
                .clip(RoundedCornerShape(5.dp))
                .border(
                    width = 1.dp,
                    color = color,
                    shape = RoundedCornerShape(5.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Content sits in the box's BoxScope and is centered by contentAlignment unless it
            // aligns itself.
            content()
        }
    }
}

@Composable
fun TrendStreamFrontCardListing1(
    dataState: NetworkDataState,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    NetworkDataStateBox(
        dataState,
    ) {
        // Because fillMaxWidth comes before padding, the column spans the full width less dist2x
        // on each side. Children stack from the top and are centered horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dist2x, end = dist2x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }

}

@Composable
fun TrendStreamFrontCardListing3(
    dataState: NetworkDataState,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // The dark-theme check runs during composition, so the panel color follows the system theme
    // whenever this function recomposes.
    val backgroundColor = if (isSystemInDarkTheme()) darkModeBackground else Color.White
    NetworkDataStateBox(
        dataState,
    ) {
        // With wrapContentSize the panel fits its content. Padding before background keeps the
        // 0.8-alpha fill with 10.dp corners inside the dist2x side margins.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = dist2x, end = dist2x)
                .background(
                    backgroundColor.copy(alpha = 0.8f),
                    shape = RoundedCornerShape(10.dp)
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The inner column adds dist1x and dist05x padding inside the fill, so children keep
            // clear of the rounded corners. They are start-aligned, unlike the centered ones in
            // TrendStreamFrontCardListing1.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dist1x, vertical = dist05x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    }

}

// The empty default contents of the front card containers, one per lambda of
// TrendsStreamFrontCardsComposableSingletons.
internal fun TrendsStreamFrontCards1(): @Composable BoxScope.() -> Unit = {}
/**
 * Each call returns an empty lambda. Those with BoxScope or ColumnScope receivers match the types
 * of the containers' content parameters.
 */
internal fun TrendsStreamFrontCards2(): @Composable () -> Unit = {}
internal fun TrendsStreamFrontCards3(): @Composable () -> Unit = {}
internal fun TrendsStreamFrontCards4(): @Composable () -> Unit = {}
internal fun TrendsStreamFrontCards5(): @Composable () -> Unit = {}
internal fun TrendsStreamFrontCards6(): @Composable () -> Unit = {}
internal fun TrendsStreamFrontCards7(): @Composable () -> Unit = {}
internal fun TrendsStreamFrontCards8(): @Composable ColumnScope.() -> Unit = {}
internal fun TrendsStreamFrontCards9(): @Composable () -> Unit = {}
internal fun TrendsStreamFrontCards10(): @Composable () -> Unit = {}
internal fun TrendsStreamFrontCards11(): @Composable () -> Unit = {}
internal fun TrendsStreamFrontCards12(): @Composable ColumnScope.() -> Unit = {}
