package de.pelreza.service.voting.data.model

/**
 * DTO for a voting result
 * @param votes The set of votes for this identifier
 * @param timeLastVote The time of last voting result, as timestamp
 * @param timeNextVote The time of next voting result, as timestamp
 */
data class VoteResultDTO(
    val votes: Array<VoteDTO>,
    val timeLastVote: Long? = null,
    val timeNextVote: Long? = null
)
