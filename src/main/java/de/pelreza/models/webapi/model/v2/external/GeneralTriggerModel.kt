/*
 * Describes one trigger as Gson reads it: IDs, the owner, a high and low limit, a type and two
 * Long time values. Most fields are nullable and default to null.
 */
package de.pelreza.models.webapi.model.v2.external

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class GeneralTriggerModel : AbstractWebapiWrapperModel() {

	/**
	 * Int?; a number outside the Int range makes Gson throw instead of wrapping around.
	 */
	@SerializedName("ID_NOTATION")
	var idNotation: Int? = null

	@SerializedName("TRIGGER_ID")
	var idTrigger: Int? = null

	@SerializedName("IDMS_USER")
	var idmsuser: String? = null

	/**
	 * Unlike the nullable fields, this one defaults to false when ACTIVE is absent.
	 */
	@SerializedName("ACTIVE")
	var isActive: Boolean = false

	@SerializedName("HIGH_LIMIT")
	var limitHigh: Double? = null

	@SerializedName("LOW_LIMIT")
	var limitLow: Double? = null

	@SerializedName("STATUS_MESSAGE")
	var statusMessage: String? = null

	@SerializedName("TRIGGER_EXPIRES")
	var triggerExpires: Long? = null

	@SerializedName("TRIGGER_LAST_ALERT")
	var triggerLastAlert: Long? = null

	@SerializedName("TYPE_TRIGGER_ID")
	var triggerTypeId: Int? = null

	@SerializedName("TYPE_TRIGGER_NAME")
	var triggerTypeName: String? = null

}
