/*
 * Status of a network load: loading, empty, success, or an error carrying its ApiError.
 */
package de.pelreza.compose.components

import de.pelreza.net.api.error.model.ApiError

sealed class NetworkDataState {
    data object Loading: NetworkDataState()
    data object Empty: NetworkDataState()
    data object Success: NetworkDataState()
    class Error(val apiError: ApiError): NetworkDataState()
}
