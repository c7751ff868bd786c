/*
 * Holds a notification result whose JSON keys are camelCase, unlike the upper-case keys elsewhere.
 */
package de.pelreza.models.webapi.model.v2.external

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class GeneralTriggerNotifyModel : AbstractWebapiWrapperModel() {

	@SerializedName("success")
	var isSuccess: Boolean = false

	@SerializedName("mail")
	var mail: String? = null

	/**
	 * Primitive Int, so a missing userId key reads as 0.
	 */
	@SerializedName("userId")
	var userId: Int = 0

	@SerializedName("userIdmsId")
	var userIdmsId: Int = 0

}
