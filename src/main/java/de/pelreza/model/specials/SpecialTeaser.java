/*
 * Marker type that combines base data with a customer mapping and adds no members.
 */
package de.pelreza.model.specials;

import de.pelreza.model.BaseData;
import de.pelreza.model.customer.CustomerMapping;

public interface SpecialTeaser extends BaseData, CustomerMapping {

}
