/*
 * Holds per-user counts of portfolios, watchlists, their positions and recent transactions as a
 * plain value.
 */
package de.pelreza.service.user.data.model.metrics.depot

data class UserDepotMetrics(
    val userId: Long,
    val portfolioCount: Int,
    val watchlistCount: Int,
    val allPortfolioPositionsCount: Int,
    val allWatchlistPositionsCount: Int,
    val lastTransactionsCount: Int
)
