/*
 * Gson model of one partner's settings: web and app click URLs, a product list, and an enabled
 * flag kept as text.
 */
package de.pelreza.models.webapi.model.v1.lamda_configurations

import com.google.gson.annotations.SerializedName

data class Etoro(

    @SerializedName("appClickUrl")
    val appClickUrl: String = "",

    @SerializedName("enabled")
    val enabled: String = "",

    @SerializedName("products")
    val products: List<Product> = emptyList(),

    @SerializedName("webClickUrl")
    val webClickUrl: String = ""

)
