/*
 * Builds the view as a ComposeView whose content is WatchlistScreen inside the app theme, with the
 * screen type and the first tab read from the fragment arguments. Injection comes from the
 * Hilt_WatchlistDetailFragment base.
 */
package de.pelreza.fragment.watchlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

import de.pelreza.compose.components.watchlist.WatchlistScreen
import de.pelreza.compose.components.watchlist.WatchlistScreenType
import de.pelreza.compose.components.watchlist.WatchlistTab
import de.pelreza.compose.theme.Finanzen100Theme

/**
 * Destination watchlistDetailFragment: one watchlist with its tabs. The arguments carry the
 * WatchlistScreenType under "KEY_EXTRA_SCREEN_TYPE" and, optionally, the first tab under
 * "KEY_EXTRA_TAB".
 */
@AndroidEntryPoint
class WatchlistDetailFragment : Hilt_WatchlistDetailFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner, the fragment's view, is
        // destroyed, rather than when the view merely detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        val args = requireArguments()
        setContent {
            Finanzen100Theme {
                // A missing screen type fails the non-null cast, while a missing tab passes as
                // null.
                WatchlistScreen(
                    watchlistScreenType = args.getSerializable("KEY_EXTRA_SCREEN_TYPE") as WatchlistScreenType,
                    tab = args.getSerializable("KEY_EXTRA_TAB") as WatchlistTab?,
                )
            }
        }
    }
}
