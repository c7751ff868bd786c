package de.pelreza.model.prodowidget

import com.google.gson.annotations.SerializedName

/**
 * Model welches ans Backend geschickt wird, damit der Click getracket wird
 */
data class TrackClickModel(
    @SerializedName("clickedISIN") val clickedISIN: String?,
    @SerializedName(value = "extrenalClickTrackingURL") val extrenalClickTrackingURL: String,
    @SerializedName(value = "requestId") val requestId: String?,
)
