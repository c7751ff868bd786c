/*
 * Carries a trigger list response together with its own validity flag and status message.
 */
package de.pelreza.models.webapi.model.v2.external

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class GeneralTriggerListModel : AbstractWebapiWrapperModel() {

	/**
	 * Primitive Boolean, so a missing VALID key leaves false, and the caller cannot tell that
	 * apart from an explicit false.
	 */
	@SerializedName("VALID")
	var isValid: Boolean = false

	@SerializedName("STATUS_MESSAGE")
	var statusMessage: String? = null

	@SerializedName("TRIGGER_LIST")
	var triggerList: List<GeneralTriggerModel>? = null

}
