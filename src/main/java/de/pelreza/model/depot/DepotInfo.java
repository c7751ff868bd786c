/*
 * Depot summary holding base data, a name and its instruments.
 */
package de.pelreza.model.depot;

import de.pelreza.model.BaseData;
import de.pelreza.model.Instrument;

import java.util.List;

public interface DepotInfo extends BaseData {

    String getName();

    List<Instrument> getInstruments();
}
