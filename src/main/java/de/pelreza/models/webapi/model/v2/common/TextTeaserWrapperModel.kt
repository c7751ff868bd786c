/*
 * Wraps a single TextTeaserModel that Gson reads from the TEXT_TEASER key; the field stays null
 * when the key is missing.
 */
package de.pelreza.models.webapi.model.v2.common

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class TextTeaserWrapperModel : AbstractWebapiWrapperModel() {

	@SerializedName("TEXT_TEASER")
	var textTeaser: TextTeaserModel? = null

}
