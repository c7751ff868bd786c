/*
 * Keeps reusable composable lambdas for the watchlist info screen's app bar: a title, the home
 * navigation icon and an add icon. As top-level values, each lambda is created once and not on
 * every recomposition.
 */
package de.pelreza.compose.components.watchlist.info

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import de.pelreza.R
import de.pelreza.compose.components.HomeButtonNavigationIcon

/**
 * Long titles are cut to one line with an ellipsis instead of wrapping.
 */
internal val watchlistTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.ab_title_watchlist),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
internal val homeNavigationIcon: @Composable () -> Unit = {
    HomeButtonNavigationIcon()
}
/**
 * contentDescription gives accessibility services a label for this icon.
 */
internal val addPositionIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = "Add position",
    )
}
