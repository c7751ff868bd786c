/*
 * Wrapper that holds the list of Kgv entries.
 */
package de.pelreza.model.stock;

import java.util.List;

public interface KgvList {
	List<Kgv> getKgvList();
}
