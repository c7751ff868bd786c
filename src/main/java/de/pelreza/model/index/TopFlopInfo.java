/*
 * Declares three integer counts: index constituents, flop entries and top entries.
 */
package de.pelreza.model.index;

public interface TopFlopInfo {

    Integer getNumberConstituents();

    Integer getNumberFlop();

    Integer getNumberTop();

}
