/*
 * Holds one broker entry read by Gson: its code, two names, a logo and three separate URL lists.
 * Every property is nullable and starts as null, so callers must handle any key the response
 * leaves out.
 */
package de.pelreza.models.webapi.model.v2.broker

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.UrlModel
import de.pelreza.models.webapi.model.v1.photo.PhotoModel

class BrokerModel : WebapiModel() {

	@SerializedName("APPSTORE_URL_LIST")
	var appstoreUrlList: List<UrlModel>? = null

	@SerializedName("CODE")
	var code: String? = null

	@SerializedName("DEPOT_URL_LIST")
	var depotUrlList: List<UrlModel>? = null

	@SerializedName("LOGO")
	var logo: PhotoModel? = null

	@SerializedName("NAME")
	var name: String? = null

	/**
	 * Comes from NAME_PRODUCT, so the Kotlin name does not match the JSON key.
	 */
	@SerializedName("NAME_PRODUCT")
	var productName: String? = null

	@SerializedName("TRADE_URL_LIST")
	var tradeUrlList: List<UrlModel>? = null

}
