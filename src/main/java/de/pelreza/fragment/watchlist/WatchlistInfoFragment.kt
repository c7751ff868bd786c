package de.pelreza.fragment.watchlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

import de.pelreza.compose.components.watchlist.info.WatchlistDeepLink
import de.pelreza.compose.components.watchlist.info.WatchlistInfoScreen
import de.pelreza.compose.theme.Finanzen100Theme

/**
 * Destination watchlistInfoFragment of the bottom navigation: the user's private and public
 * watchlists. A universal link ("originalUrl" of the activity's intent) opens its watchlist.
 */
@AndroidEntryPoint
class WatchlistInfoFragment : Hilt_WatchlistInfoFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            Finanzen100Theme {
                WatchlistInfoScreen(WatchlistDeepLink(activity?.intent?.getStringExtra("originalUrl")))
            }
        }
    }
}
