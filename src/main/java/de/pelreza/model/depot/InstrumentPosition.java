/*
 * Depot position for an instrument, with upper and lower price-alert levels and their differences
 * given both as display strings and as Double values.
 */
package de.pelreza.model.depot;

import de.pelreza.model.Instrument;

public interface InstrumentPosition extends Instrument, DepotPosition {

    String getUpperPriceAlerting();
    String getUpperPriceAlertingDifference();
    String getLowerPriceAlerting();
    String getLowerPriceAlertingDifference();

    Double getUpperPriceAlertingValue();
    Double getUpperPriceAlertingDifferenceValue();
    Double getLowerPriceAlertingValue();
    Double getLowerPriceAlertingDifferenceValue();

    /**
     * Notation id as a string, separate from the Integer position id inherited from DepotPosition.
     */
    String getIdNotation();
}
