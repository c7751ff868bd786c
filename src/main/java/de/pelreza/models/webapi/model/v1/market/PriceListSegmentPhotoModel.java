/*
 * Extends a price list segment with one photo; Gson reads the inherited fields and the
 * TEASER_PHOTO object from the same JSON object, and leaves teaserPhoto null when that key is
 * absent.
 */
package de.pelreza.models.webapi.model.v1.market;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

/**
 * Market element containing a teaser photo
 */
public class PriceListSegmentPhotoModel extends PriceListSegmentModel {

	@SerializedName("TEASER_PHOTO")
	private PhotoModel teaserPhoto;

	public PhotoModel getTeaserPhoto() {
		return teaserPhoto;
	}

	public void setTeaserPhoto(PhotoModel teaserPhoto) {
		this.teaserPhoto = teaserPhoto;
	}
}
