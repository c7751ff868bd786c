/*
 * Lets the user pick one position from a portfolio or watchlist and reports the choice through
 * onPositionSelected as a DepotType plus two strings. A single State value, kept in remembered
 * mutable state, decides what is shown: a loading spinner, a combined list of portfolios and
 * watchlists, or the positions of one chosen portfolio or watchlist. When the screen first enters
 * composition, a coroutine calls loadPositionsFromPortfolioOrWatchlist, which writes its results
 * into that same state. The item builders receive the state and reloadData, so they can move the
 * screen to its next step.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.pelreza.compose.theme.dist15x
import de.pelreza.compose.theme.dist1x
import de.pelreza.enums.DepotType
import de.pelreza.net.service.api.json.v1.PortfolioService
import de.pelreza.net.service.api.json.v1.WatchlistService
import de.pelreza.utils.retrofit.ApiServiceBuilder

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun SelectPositionFromPortfolioOrWatchlist(
    onPositionSelected: (DepotType, String, String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Both API clients come from ApiServiceBuilder and are only handed to the loader.
    val portfolioService = ApiServiceBuilder.service(PortfolioService::class.java)
    val watchlistSevice = ApiServiceBuilder.service(WatchlistService::class.java)

    // remember keeps the state across recompositions. It starts as LoadingPortfolioAndWatchlist,
    // so the first frame shows the spinner before the load has run.
    val state = remember { mutableStateOf<State>(State.LoadingPortfolioAndWatchlist) }
    // Launches in the composition's scope, so a running load is cancelled when this composable
    // leaves the composition. The Job is returned to the caller, and each call starts a new
    // launch.
    val reloadData: () -> Job = {
        scope.launch {
            loadPositionsFromPortfolioOrWatchlist(
                portfolioApi = portfolioService,
                watchlistApi = watchlistSevice,
                screenState = state,
            )
        }
    }

    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        reloadData()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dist15x, vertical = dist1x),
        contentAlignment = Alignment.TopStart,
    ) {
        // Binding the value to currentState lets the ChoosePortfolioOrWatchlist branch read its
        // lists through a smart cast.
        when (val currentState = state.value) {
            is State.LoadingPortfolioAndWatchlist -> {
                // The three loading branches differ only in their text, which tells the user which
                // fetch is running.
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator()

                    Text("Loading Portfolio and Watchlist...")
                }
            }

            is State.LoadingPositionsFromPortfolio -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator()

                    Text("Loading Positions from portfolio...")
                }
            }

            is State.LoadingPositionsFromWatchlist -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator()

                    Text("Loading Positions from watchlist...")
                }
            }

            is State.ChoosePortfolioOrWatchlist -> {
                val portfolios = currentState.portfolios
                val watchlist = currentState.watchlist

                // scroll list
                LazyColumn {
                    // portfolios
                    if (portfolios.isNotEmpty()) {
                        // Headers are added only for non-empty lists. If both lists are empty, the
                        // LazyColumn renders no rows at all.
                        item(content = SelectPositionFromPortfolioOrWatchlistComposableSingletons.ownedPortfolioListHeader)

                        // The builder gets the whole list plus reloadData and the state;
                        // LazyColumn calls it with each index from 0 to size minus 1.
                        items(portfolios.size, itemContent = PortfolioItemContent(portfolios, reloadData, state))
                    }

                    // watchlists
                    if (watchlist.isNotEmpty()) {
                        // watchlists header
                        item(content = SelectPositionFromPortfolioOrWatchlistComposableSingletons.ownedWatchlistListHeader)

                        items(watchlist.size, itemContent = WatchlistItemContent(watchlist, reloadData, state))
                    }
                }
            }

            is State.ChoosePositionFromPortfolio -> {
                // scroll list
                LazyColumn {
                    // The header gets the state itself rather than the positions.
                    item(content = PortfolioPositionsHeader(state))

                    // the state is read when the list content is built
                    val portfolio = state.value as State.ChoosePositionFromPortfolio
                    val positions = portfolio.positions

                    // Each row calls the builder and then invokes its result at once with the
                    // LazyItemScope and the index. The selected portfolio is passed along, so the
                    // callback can be given its data.
                    items(positions.size) { portfolioPositionIndex ->
                        PortfolioPositionItemContent(positions, onPositionSelected, portfolio)(this, portfolioPositionIndex)
                    }
                }
            }

            is State.ChoosePositionFromWatchlist -> {
                // scroll list
                LazyColumn {
                    item(content = WatchlistPositionsHeader(state))

                    // the state is read when the list content is built
                    val watchlist = state.value as State.ChoosePositionFromWatchlist
                    val positions = watchlist.positions

                    // Works like the portfolio branch, with the chosen watchlist passed in place
                    // of a portfolio.
                    items(positions.size) { watchlistPositionIndex ->
                        WatchlistPositionItemContent(positions, onPositionSelected, watchlist)(this, watchlistPositionIndex)
                    }
                }
            }
        }
    }
}
