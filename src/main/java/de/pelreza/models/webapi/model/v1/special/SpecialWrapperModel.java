/*
 * Wraps a single SpecialModel under the JSON key SPECIAL in an AbstractWebapiWrapperModel
 * envelope.
 */
package de.pelreza.models.webapi.model.v1.special;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class SpecialWrapperModel extends AbstractWebapiWrapperModel {

	@SerializedName(value = "SPECIAL")
	private SpecialModel special;

	public SpecialModel getSpecial() {
		return special;
	}

	public void setSpecial(SpecialModel special) {
		this.special = special;
	}
}
