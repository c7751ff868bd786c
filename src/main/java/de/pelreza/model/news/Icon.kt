package de.pelreza.model.news

import com.google.gson.annotations.SerializedName

/**
 * News - Icon Model.
 */
data class Icon constructor(
    @SerializedName("urlCompanyLogoLarge")
    val urlCompanyLogoLarge: String? = null,
    @SerializedName("urlCompanyLogoMedium")
    val urlCompanyLogoMedium: String? = null,
    @SerializedName("urlCompanyLogoSmall")
    val urlCompanyLogoSmall: String? = null,
    @SerializedName("urlInstrumentTypeLogo")
    val urlInstrumentTypeLogo: String? = null

)
