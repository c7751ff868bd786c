/*
 * Gson fills benchmarkList from ETF_BENCHMARK_LIST and reads each item as an EtfBenchmarkModel; an
 * absent key leaves it null.
 */
package de.pelreza.models.webapi.model.v2.etf

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class EtfBenchmarkListWrapperModel : AbstractWebapiWrapperModel() {

	@SerializedName("ETF_BENCHMARK_LIST")
	var benchmarkList: List<EtfBenchmarkModel>? = null

}
