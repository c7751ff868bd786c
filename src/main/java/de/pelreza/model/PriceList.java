/*
 * Model holding a list of Price entries, returned by getPriceList.
 */
package de.pelreza.model;

import java.util.List;

public interface PriceList extends Model {

	public List<Price> getPriceList();
}
