/*
 * Root of the partner settings, where the etoro key maps to an Etoro with default values.
 */
package de.pelreza.models.webapi.model.v1.lamda_configurations

import com.google.gson.annotations.SerializedName

data class PartnerConfigurations(

    @SerializedName("etoro")
    val etoro: Etoro = Etoro()
)
