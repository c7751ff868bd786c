/*
 * Binds a flat list of SpecialTeaserModel entries under SPECIAL_TEASER_LIST inside an
 * AbstractWebapiWrapperModel envelope. SpecialSegmentModel uses the same key, but there the list
 * sits inside each segment.
 */
package de.pelreza.models.webapi.model.v1.special;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class SpecialTeaserListWrapperModel extends AbstractWebapiWrapperModel {

	@SerializedName(value = "SPECIAL_TEASER_LIST")
	private List<SpecialTeaserModel> specialTeaserList;

	public List<SpecialTeaserModel> getSpecialTeaserList() {
		return specialTeaserList;
	}

	public void setSpecialTeaserList(List<SpecialTeaserModel> specialTeaserList) {
		this.specialTeaserList = specialTeaserList;
	}
}
