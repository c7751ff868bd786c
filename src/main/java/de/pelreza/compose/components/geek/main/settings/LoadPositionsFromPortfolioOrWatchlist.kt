/*
 * Advances a screen state by one loading step. Depending on which loading variant screenState
 * holds, it fetches the portfolio and watchlist info lists, or the positions of the selected
 * portfolio or watchlist, and replaces the state with the matching choose state. Any other state
 * leaves screenState untouched. A missing response body becomes an empty list or an empty name, so
 * the choose states never get null.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.runtime.MutableState

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.net.service.api.json.v1.PortfolioService
import de.pelreza.net.service.api.json.v1.WatchlistService

import kotlinx.coroutines.rx2.await

@Suppress("CheckResult")
internal suspend fun loadPositionsFromPortfolioOrWatchlist(
    portfolioApi: PortfolioService,
    watchlistApi: WatchlistService,
    screenState: MutableState<State>
) {
    when (screenState.value) {
        is State.LoadingPortfolioAndWatchlist -> {
            // The two requests run one after the other. If an await throws, the exception leaves
            // this function before the assignment, so the state stays as it was.
            val portfolioInfoList = portfolioApi.infoList().await()
            val watchlistInfoList = watchlistApi.infoList().await()
            val portfolios = portfolioInfoList.body()?.portfolioTeaserList.orEmpty()
            val watchlists = watchlistInfoList.body()?.watchlistInfoList.orEmpty()
            screenState.value = State.ChoosePortfolioOrWatchlist(portfolios, watchlists)
        }
        is State.LoadingPositionsFromPortfolio -> {
            // The cast repeats the when check because MutableState.value is an interface property,
            // which Kotlin cannot smart-cast.
            val name = (screenState.value as State.LoadingPositionsFromPortfolio).selectedPortfolioName
            // The first parameter keeps its default value.
            val positions = portfolioApi.portfolio(nameDepot = name).await()
            // filterIsInstance drops entries of any other type and narrows the element type for
            // the choose state.
            val positionList =
                positions.body()
                    ?.positionList
                    ?.filterIsInstance<PortfolioPositionModel>()
                    .orEmpty()
            // The raw name comes from the response metadata, not from the loading state.
            val rawPortfolioName = positions.body()?.meta?.nameDepotValue.orEmpty()

            screenState.value = State.ChoosePositionFromPortfolio(
                name,
                rawPortfolioName,
                positionList
            )
        }
        is State.LoadingPositionsFromWatchlist -> {
            val loadingState = screenState.value as State.LoadingPositionsFromWatchlist
            val name = loadingState.selectedWatchlistName
            val positions = watchlistApi.watchlist(name).await()
            val positionList = positions.body()
                ?.positionList
                ?.filterIsInstance<WatchlistPositionModel>()
                .orEmpty()
            // Unlike the portfolio branch, the raw name is carried over from the loading state and
            // not read from the response.
            screenState.value = State.ChoosePositionFromWatchlist(
                name,
                loadingState.selectedWatchlistNameRaw,
                positionList
            )
        }
        else -> {}
    }
}
