/*
 * Gson-mapped fund search setup: a count plus lists of categories and filters, each staying null
 * when its JSON key is missing.
 */
package de.pelreza.models.webapi.model.v2.fund

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class FundSearchConfigurationModel : WebapiModel() {

    @SerializedName("COUNT")
    var count: Int? = null
    @SerializedName("SEARCH_CATEGORIES")
    var searchCategories: List<FundSearchCategoryModel>? = null
    @SerializedName("SEARCH_FILTERS")
    var searchFilter: List<FundSearchFilterModel>? = null

}
