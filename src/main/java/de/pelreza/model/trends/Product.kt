/*
 * Gson-mapped product keyed by ISIN, with company and issuer ids and logo URLs.
 */
package de.pelreza.model.trends

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Company, issuer and company logo fields are nullable and need null checks, while the instrument
 * type logo URL is not; the urlLogo properties read the urlCompanyLogo JSON keys.
 */
data class Product (
    @SerializedName("isin") val isin: String = "",
    @SerializedName("companyId") val companyId: Int? = 0,
    @SerializedName("issuerId") val issuerId: Int? = 0,
    @SerializedName("urlCompanyLogoSmall") val urlLogoSmall: String? = "",
    @SerializedName("urlCompanyLogoMedium") val urlLogoMedium: String? = "",
    @SerializedName("urlCompanyLogoLarge") val urlLogoLarge: String? = "",
    @SerializedName("urlInstrumentTypeLogo") val urlInstrumentTypeLogo: String = ""
) : Serializable
