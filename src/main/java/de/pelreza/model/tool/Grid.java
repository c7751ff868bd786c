/*
 * Grid data source: default keys, an ordered list of key and price pairs, and price lookup by key.
 */
package de.pelreza.model.tool;

import android.util.Pair;

import de.pelreza.model.Price;

import java.util.List;

public interface Grid {
	public List<String> getDefaultKeys();
	public List<Pair<String, Price>> getPriceMap();
	public Price getPrice(String key);
}
