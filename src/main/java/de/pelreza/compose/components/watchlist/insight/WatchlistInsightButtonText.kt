/*
 * Renders the white label of a watchlist insight button in the theme's button typography, with 3
 * dp of padding above and below.
 */
package de.pelreza.compose.components.watchlist.insight

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.pelreza.R

@Composable
fun RowScope.WatchlistInsightButtonText() {
	Text(
		text = stringResource(id = R.string.expert_watchlist_goto_expert_detail_watchlist),
		modifier = Modifier.padding(top = 3.dp, bottom = 3.dp),
		color = colorResource(id = R.color.white),
		style = MaterialTheme.typography.button
	)
}
