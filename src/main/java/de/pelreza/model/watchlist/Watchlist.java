/*
 * Watchlist type made of base data plus all depot members, with nothing added.
 */
package de.pelreza.model.watchlist;

import de.pelreza.model.BaseData;
import de.pelreza.model.depot.Depot;

public interface Watchlist extends BaseData, Depot {

}
