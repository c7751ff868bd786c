/*
 * Renders the trends stream as a vertical list of section cards and opens a card's detail screen
 * when a deep link card id is pending. A lifecycle observer reloads the data on each resume and
 * copies visibility into the view model. The view model's state flow drives both the loading and
 * error box and the list. The pending id lives in TrendsStreamFragment.cardId. handleDeepLink
 * clears it on a match, so later recompositions do not launch the detail screen again, and a pause
 * clears it along with the intent extra.
 */
package de.pelreza.compose.components.trends

import android.app.Activity
import android.content.Intent

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel

import de.pelreza.activity.trends.TrendsStreamCardDetailActivity
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.theme.Finanzen100Theme
import de.pelreza.compose.util.findActivity
import de.pelreza.fragment.community.TrendsStreamFragment
import de.pelreza.model.trends.Stream
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory

@Composable
fun TrendsStreamScreen() {

    // The activity is needed to read and remove the launching intent's extras and to start the
    // detail activity.
    val activity = LocalContext.current.findActivity()

    val trendsStreamViewModel: TrendsStreamViewModel = viewModel()

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // This is kept as Compose state, so each change recomposes the screen, which then copies the
    // value into the view model below.
    var isShown by remember { mutableStateOf(false) }
    val showNotFoundCardDialog = remember { mutableStateOf(false) }

    // Reloads the stream on resume and drops a consumed deep link card id on pause
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    isShown = true
                    // This call passes false, while the refresh callback uses the method's default
                    // argument.
                    trendsStreamViewModel.getTrendsStream(false)
                }
                Lifecycle.Event.ON_PAUSE -> {
                    isShown = false
                    // Removing both the extra and the static id on pause keeps an already opened
                    // deep link from being handled again when the screen resumes.
                    if (activity.intent.hasExtra("de.pelreza.key.extra.CARD_ID")) {
                        activity.intent.removeExtra("de.pelreza.key.extra.CARD_ID")
                        TrendsStreamFragment.cardId = null
                    }
                }
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    // This runs on every recomposition, so the view model sees the latest visibility after each
    // resume or pause.
    trendsStreamViewModel.isShown = isShown

    Finanzen100Theme {
        val state = trendsStreamViewModel.trendsStreamState.collectAsState()

        // The lambda is remembered per view model, so it keeps its identity across recompositions.
        val onRefresh = remember(trendsStreamViewModel) {
            { trendsStreamViewModel.getTrendsStream() }
        }

        // This runs during composition on every state change until a card matches. While the
        // streams are still empty nothing can match, so handleDeepLink returns false.
        if (TrendsStreamFragment.cardId != null) {
            showNotFoundCardDialog.value =
                !handleDeepLink(state.value.trendsStreamModel.streams, TrendsStreamFragment.cardId, activity)
        }

        NetworkDataStateBox(
            dataState = state.value.dataState,
            onReload = onRefresh,
        ) {
            LazyColumn {
                items(state.value.trendsStreamModel.streams) { stream ->
                    TrendsStreamSectionCard(stream)
                }
            }
        }
    }
}

/**
 * Searches the streams in order for a card whose id, as a string, equals cardId; for example "42"
 * matches a card with id 42. On a match it logs a shared-view tracking event, starts the detail
 * activity and returns true. Otherwise it returns false.
 */
private fun handleDeepLink(streams: List<Stream>, cardId: String?, activity: Activity): Boolean {
    var isFound = false
    streams.forEach { stream ->
        if (!isFound) stream.cards.forEach { card ->
            if (card.id.toString() == cardId) {
                TrendsStreamFragment.cardId = null
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(TealiumEventCategory.CARD)
                    .eventPageElementName(TealiumEventAction.ACTION_VIEW_SHARED)
                    .eventPageElementCreative(card.trackingId)
                    .track()
                Intent(
                    activity,
                    TrendsStreamCardDetailActivity::class.java,
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtras(
                        TrendsStreamCardDetailActivity.createBundle(card, stream.trackingId)
                    )
                    // All extras of the launching intent are copied after the card bundle, so for
                    // a key present in both, the launching intent's value wins.
                    putExtras(activity.intent)
                }.also { intent -> activity.startActivity(intent) }
                // Setting the flag stops the outer loop from scanning the streams that follow.
                isFound = true
            }
        }
    }
    return isFound
}
