package de.pelreza.models.webapi.model.v1.chart

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

/**
 * Contains the chart colors used for benchmarks.
 */
class ChartColorModel : WebapiModel() {

    /**
     * Defaults to an empty list, so an instance built without JSON has no benchmark colors.
     */
    @SerializedName("BENCHMARKS")
    var benchmarkColorList: List<String> = listOf()

}
