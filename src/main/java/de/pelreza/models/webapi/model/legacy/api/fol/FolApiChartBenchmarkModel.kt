/*
 * Gson maps a chart benchmark's ID_NOTATION and NAME strings, both null when their key is absent.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class FolApiChartBenchmarkModel : WebapiModel() {
    @SerializedName("ID_NOTATION") var idNotation: String? = null
    @SerializedName("NAME") var name: String? = null
}
