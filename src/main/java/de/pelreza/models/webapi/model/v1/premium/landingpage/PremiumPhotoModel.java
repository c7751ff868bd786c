/*
 * Pairs a PhotoModel with a PremiumPhotoSize that names the slot the photo fills, either
 * testimonial or promo teaser. Gson leaves the size null when the SIZE string matches neither enum
 * constant.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

public class PremiumPhotoModel extends WebapiModel {

  @SerializedName("PHOTO")
  private PhotoModel photo;

  @SerializedName("SIZE")
  private PremiumPhotoSize size;

  public PhotoModel getPhoto() {
    return photo;
  }

  public void setPhoto(PhotoModel photo) {
    this.photo = photo;
  }

  public PremiumPhotoSize getSize() {
    return size;
  }

  public void setSize(PremiumPhotoSize size) {
    this.size = size;
  }
}
