/*
 * Gson model pairing a string field map with a URL.
 */
package de.pelreza.utils.auth0

import com.google.gson.annotations.SerializedName

data class Auth0LogParams(
    @SerializedName("fields") val fields: Map<String, String>,
    @SerializedName("url") val url: String,
)
