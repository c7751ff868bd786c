/*
 * Reads a single productionTime value as a Long, which stays 0 when the key is missing.
 */
package de.pelreza.models.webapi.model.legacy.api.texton

import com.google.gson.annotations.SerializedName

class TextonWrapperModel {

    companion object {
        const val serialVersionUID = 1L
    }

    @SerializedName("productionTime")
    var productionTime: Long = 0
}
