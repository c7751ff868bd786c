package de.pelreza.service.voting.data.model

/**
 * A Class holding top and flop data including last top/flop vote
 */
data class VoteTopFlopDTO(
    val totalVotes: Int? = null,
    val tops: List<TopFlopDTO>? = null,
    val flops: List<TopFlopDTO>? = null,
    val startDate: String,
    val endDate: String
)
