/*
 * Request body pairing a user id with the transaction tokens to map. Bean Validation checks that
 * both fields are not null.
 */
package de.pelreza.service.aktienreport.data.model

import javax.validation.constraints.NotNull

data class OrderMappingRequest(
    @field:NotNull
    val userId: Int,
    @field:NotNull
    val transactionTokens: List<String>
)
