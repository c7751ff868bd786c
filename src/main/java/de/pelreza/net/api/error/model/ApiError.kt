/*
 * Carries an error code, message and optional Error kind; the code defaults to -1.
 */
package de.pelreza.net.api.error.model

data class ApiError(
    val errorCode: Int = -1,
    val errorMessage: String = "",
    val errorType: Error? = null
)
