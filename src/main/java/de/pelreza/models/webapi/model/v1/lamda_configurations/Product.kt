/*
 * One product entry that pairs an identifier with an isin, both defaulting to empty strings.
 */
package de.pelreza.models.webapi.model.v1.lamda_configurations

import com.google.gson.annotations.SerializedName

data class Product(

    @SerializedName("identifier")
    val identifier: String = "",

    @SerializedName("isin")
    val isin: String = ""

)
