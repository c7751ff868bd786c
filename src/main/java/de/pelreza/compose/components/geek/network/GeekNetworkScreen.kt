/*
 * Shows a network journal screen: a search field and a clear-all icon sit in a top row, and a
 * scrolling list of network journal cards sits below. Search text and the journal list are both
 * read from GeekNetworkViewModel as state, so the screen redraws whenever either changes. Each
 * edit to the field goes back to the model through onSearchTextChanged. The clear icon calls
 * Journal.clearNetworkRequests() directly rather than through the model, and tapping a card opens
 * a detail bottom sheet for that journal.
 */
package de.pelreza.compose.components.geek.network

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import de.pelreza.R
import de.pelreza.compose.theme.blueDark
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.grey40
import de.pelreza.fragment.geek.NetworkJournalDetailBottomSheetFragment
import de.pelreza.utils.Journal

@Composable
internal fun GeekNetworkScreen() {
    val context = LocalContext.current
    // The screen must be hosted where LocalContext is a FragmentActivity, because otherwise this
    // cast throws and the screen never draws.
    val fragmentManager = (context as FragmentActivity).supportFragmentManager
    // The model comes from the nearest ViewModelStoreOwner, so the same instance is returned on
    // every recomposition instead of a new one.
    val model: GeekNetworkViewModel = viewModel()
    val searchText by model.searchText.collectAsState()
    val networkJournals by model.networkJournals.collectAsState()

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The field has no text of its own: it shows searchText, so a keystroke appears only
            // after the model updates that state.
            TextField(
                modifier = Modifier
                    .width(300.dp)
                    .padding(dist1x),
                value = searchText,
                onValueChange = model::onSearchTextChanged,
                placeholder = { Text(text = context.getString(R.string.geek_tools_search_hint)) },
                trailingIcon = { },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.White,
                    focusedIndicatorColor = blueRegular,
                    unfocusedIndicatorColor = grey40
                ),
            )
            // The weighted spacer takes all width left over in the row, which pushes the clear
            // icon to the far end.
            Spacer(modifier = Modifier.weight(1f))
            // Because clickable comes before padding and size, the whole 60 by 60 dp box and its
            // end padding all react to a tap.
            Image(
                painter = painterResource(id = R.drawable.ic_clear_all_white_24dp),
                contentDescription = context.getString(R.string.menu_delete),
                modifier = Modifier
                    .clickable(
                        onClick = {
                            Journal.clearNetworkRequests()
                        }
                    )
                    .padding(end = dist1x)
                    .height(60.dp)
                    .width(60.dp),
                colorFilter = ColorFilter.tint(blueDark),
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            // No key is given, so items are matched by position when the list changes.
            items(networkJournals) {
                NetworkCardItem(it) {
                    // showNow commits the fragment at once, and the tag names this sheet in the
                    // fragment manager.
                    NetworkJournalDetailBottomSheetFragment.newInstance(it).showNow(
                        fragmentManager,
                        "NetworkJournalDetailBottomSheetFragment_TAG",
                    )
                }
            }
        }
    }
}
