/*
 * Extends SpecialTeaserModel with two more JSON-bound parts: an advertisement model under AD_MODEL
 * and a list of ArticleTeaserModel entries under MIXED_TEASER_LIST. Gson fills these along with
 * the inherited teaser fields, and both stay null when their keys are absent.
 */
package de.pelreza.models.webapi.model.v1.special;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.AdvertisementModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;

import java.util.List;

public class SpecialModel extends SpecialTeaserModel {

	@SerializedName(value = "AD_MODEL")
	private AdvertisementModel advertisementModel;

	@SerializedName(value = "MIXED_TEASER_LIST")
	private List<ArticleTeaserModel> mixedTeaserList;

	public List<ArticleTeaserModel> getMixedTeaserList() {
		return mixedTeaserList;
	}

	public void setMixedTeaserList(List<ArticleTeaserModel> mixedTeaserList) {
		this.mixedTeaserList = mixedTeaserList;
	}

	public AdvertisementModel getAdvertisementModel() {
		return advertisementModel;
	}

	public void setAdvertisementModel(AdvertisementModel advertisementModel) {
		this.advertisementModel = advertisementModel;
	}
}
