/*
 * Marker type that combines a teaser with a customer mapping and adds no members.
 */
package de.pelreza.model.video;

import de.pelreza.model.Teaser;
import de.pelreza.model.customer.CustomerMapping;

public interface VideoTeaser extends Teaser, CustomerMapping {

}
