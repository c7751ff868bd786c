/*
 * Binds the array under SPECIAL_SEGMENT_LIST to SpecialSegmentModel entries inside an
 * AbstractWebapiWrapperModel envelope. Each segment carries its own list of special teasers, so
 * the response nests two levels of lists.
 */
package de.pelreza.models.webapi.model.v1.special;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class SpecialSegmentListWrapperModel extends AbstractWebapiWrapperModel {

	@SerializedName(value = "SPECIAL_SEGMENT_LIST")
	private List<SpecialSegmentModel> specialSegmentList;

	public List<SpecialSegmentModel> getSpecialSegmentList() {
		return specialSegmentList;
	}

	public void setSpecialSegmentList(List<SpecialSegmentModel> specialSegmentList) {
		this.specialSegmentList = specialSegmentList;
	}

}
