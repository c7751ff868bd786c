package de.pelreza.models.webapi.model.v1.main.overview;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

/**
 * Teaser content of the overview page
 *
 */
public class OverviewGridTeaserListWrapperModel extends AbstractWebapiWrapperModel {

	/*
	 * The grid of the mixed teasers to present
	 */
	@SerializedName("GRID")
	private OverviewGridModel grid;

	/*
	 * List of all mixed teasers to present
	 */
	@SerializedName("MIXED_TEASER_LIST")
	private List<WebapiModel> mixedTeaserList;

	/**
	 * Grid layout and teaser list arrive under separate keys, so either one may be null on its
	 * own.
	 */
	public OverviewGridModel getGrid() {
		return grid;
	}

	public void setGrid(OverviewGridModel grid) {
		this.grid = grid;
	}

	/**
	 * Elements are declared as the base WebapiModel, so callers must check the concrete type
	 * before casting.
	 */
	public List<WebapiModel> getMixedTeaserList() {
		return mixedTeaserList;
	}

	public void setMixedTeaserList(List<WebapiModel> mixedTeaserList) {
		this.mixedTeaserList = mixedTeaserList;
	}
}
