/*
 * Lists the two photo size slots a PremiumPhotoModel can declare.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

public enum PremiumPhotoSize {
  TESTIMONIAL,
  PROMO_TEASER_PHOTO
}
