/*
 * Gson reads this object by mapping three JSON arrays, keyed by the same camel-case names as the
 * properties, to lists of environment property entries. Any key that is absent leaves its list
 * null.
 */
package de.pelreza.models.webapi.model.internal

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class EnvironmentPropertiesListWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("systemProperties") var systemProperties: List<EnvironmentPropertyModel>? = null
    @SerializedName("configProperties") var configProperties: List<EnvironmentPropertyModel>? = null
    @SerializedName("environmentProperties") var environmentProperties: List<EnvironmentPropertyModel>? = null
}
