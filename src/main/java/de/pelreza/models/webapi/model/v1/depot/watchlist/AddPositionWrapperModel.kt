/*
 * Carries the USER_MESSAGE text returned by the web API, empty by default.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import com.google.gson.annotations.SerializedName

public class AddPositionWrapperModel {
    @SerializedName("USER_MESSAGE")
    public var userMessage: String = ""
}
