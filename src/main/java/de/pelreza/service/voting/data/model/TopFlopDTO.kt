/*
 * Carries a vote result for one identifier, and every field defaults to null.
 */
package de.pelreza.service.voting.data.model

data class TopFlopDTO(
    val identifier: String? = null,
    val votes: Int? = null,
    val percentage: Double? = null,
    val totalVotes: Int? = null,
)
