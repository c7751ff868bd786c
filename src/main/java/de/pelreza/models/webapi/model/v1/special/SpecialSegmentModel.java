/*
 * Describes one segment read from JSON: an integer id, a title and the teasers under
 * SPECIAL_TEASER_LIST. Gson fills the fields by reflection. A missing key leaves the matching
 * field null.
 */
package de.pelreza.models.webapi.model.v1.special;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class SpecialSegmentModel extends WebapiModel {

	/**
	 * Integer rather than int, so a segment sent without ID_SEGMENT reads back as null instead of
	 * 0.
	 */
	@SerializedName(value = "ID_SEGMENT")
	private Integer idSegment;

	@SerializedName(value = "TITLE")
	private String title;

	@SerializedName(value = "SPECIAL_TEASER_LIST")
	private List<SpecialTeaserModel> specialTeaserList;

	public Integer getIdSegment() {
		return idSegment;
	}

	public void setIdSegment(Integer idSegment) {
		this.idSegment = idSegment;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<SpecialTeaserModel> getSpecialTeaserList() {
		return specialTeaserList;
	}

	public void setSpecialTeaserList(List<SpecialTeaserModel> specialTeaserList) {
		this.specialTeaserList = specialTeaserList;
	}
}
