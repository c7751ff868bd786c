/*
 * Hosts a Compose insight screen for the watchlist held by the activity-scoped view model and tags
 * the tracking data layer as the insight page. The content observes two LiveData streams: the
 * current watchlist and the wrapper of cloned watchlist infos. It looks up the cloned depot id by
 * watchlist name and draws nothing while the watchlist is null.
 */
package de.pelreza.fragment.watchlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint

import de.pelreza.activity.watchlist.WatchlistInfoListViewModel
import de.pelreza.compose.components.watchlist.insight.ClonedWatchlistInsightScreen
import de.pelreza.compose.theme.Finanzen100Theme
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2

@AndroidEntryPoint
class WatchlistInsightFragment : Hilt_WatchlistInsightFragment() {

    /**
     * activityViewModels shares one instance with the host activity, so the data comes from there
     * and not from fragment arguments.
     */
    private val viewModel by activityViewModels<WatchlistInfoListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The composition lives until the fragment's view lifecycle is destroyed, not merely until
        // the view detaches.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            Finanzen100Theme {
                val watchlist = viewModel.liveWatchlist().observeAsState()
                val watchlistInfoListWrapper = viewModel.liveWatchlists().observeAsState()
                val clonedWatchlistInfoList =
                    watchlistInfoListWrapper.value?.clonedWatchlistInfoList
                // The match is by name only and the first equal name wins; a null list or no match
                // gives null.
                val depotId = clonedWatchlistInfoList?.find { watchlistInfo ->
                    watchlistInfo.name == watchlist.value?.name
                }

                watchlist.value?.let {
                    // Without a matching entry the screen still renders, with an empty string as
                    // depotId.
                    val insightId = depotId?.clonedDepotId ?: ""
                    ClonedWatchlistInsightScreen(
                        watchlist = it,
                        depotId = insightId
                    )
                }
            }
        }

        return composeView
    }

    override fun addDataLayerData(dataLayer: TealiumDataLayer): TealiumDataLayer {
        return dataLayer.pageLevel2(TealiumPL2.INSIGHT)
    }

}
