/*
 * Describes one search filter from the JSON: a name, a parameter name, its list of values and an
 * exclusive flag.
 */
package de.pelreza.models.webapi.model.v2.fund

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class FundSearchFilterModel : WebapiModel() {

    /**
     * A missing IS_EXCLUSIVE key leaves this false, not null.
     */
    @SerializedName("IS_EXCLUSIVE")
    var isExclusive: Boolean = false
    @SerializedName("NAME")
    var name: String? = null
    @SerializedName("PARAMETER_NAME")
    var parameterName: String? = null
    @SerializedName("SEARCH_FILTER_VALUES")
    var searchFilterValues: List<FundSearchFilterValueModel>? = null

}
