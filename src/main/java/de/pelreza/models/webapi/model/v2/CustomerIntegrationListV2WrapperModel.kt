/*
 * Gson reads a JSON response into this wrapper and puts the CUSTOMER_INTEGRATION_LIST strings into
 * customerIntegrationList, which stays null when the key is absent.
 */
package de.pelreza.models.webapi.model.v2

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class CustomerIntegrationListV2WrapperModel : AbstractWebapiWrapperModel() {

	@SerializedName("CUSTOMER_INTEGRATION_LIST")
	var customerIntegrationList: List<String>? = null

}
