/*
 * Gson fills brokerList from BROKER_LIST and reads each element as a BrokerModel; a missing key
 * leaves the list null.
 */
package de.pelreza.models.webapi.model.v2.broker

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class BrokerListWrapperModel : AbstractWebapiWrapperModel() {

	@SerializedName("BROKER_LIST")
	var brokerList: List<BrokerModel>? = null

}
