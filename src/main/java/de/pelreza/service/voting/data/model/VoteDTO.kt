package de.pelreza.service.voting.data.model

/**
 * DTO for a single vote entry
 * @param option The option that has been voted for
 * @param count The number of votes for this option
 */
data class VoteDTO(
    val option: String,
    val count: Int
)
