package de.pelreza.service.voting.data.model

/**
 * Request for a voting
 * @param type The request type
 * @param option The option to vote for
 * @param identifier An identifier for the instrument
 * @param identifierType The type of the [identifier], for example ISIN
 * @param since ask only for votes since this timestamp
 */
data class VoteRequest(
    val type: String,
    val option: String,
    val identifier: Int,
    val identifierType: String? = null,
    var userId: String? = null,
    val since: Long? = null
)
