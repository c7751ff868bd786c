/*
 * Wraps an ETF search configuration, but the CONFIGURATION payload is parsed with the fund
 * package's FundSearchConfigurationModel, so both searches share one shape.
 */
package de.pelreza.models.webapi.model.v2.etf

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v2.fund.FundSearchConfigurationModel

class EtfSearchConfigurationWrapperModel : AbstractWebapiWrapperModel() {

	@SerializedName("CONFIGURATION")
	var configuration: FundSearchConfigurationModel? = null

}
