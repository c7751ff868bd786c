/*
 * Wrapper that holds the list of Owner entries.
 */
package de.pelreza.model.stock;

import java.util.List;

public interface OwnerList {
	List<Owner> getOwnerList();
}
