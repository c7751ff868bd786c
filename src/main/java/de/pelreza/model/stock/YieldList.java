/*
 * Wrapper that holds the list of Yield entries.
 */
package de.pelreza.model.stock;

import java.util.List;

public interface YieldList {
	List<Yield> getYieldList();
}
