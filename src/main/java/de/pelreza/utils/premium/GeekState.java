/*
 * Four states with no data or behaviour attached: DEFAULT, ON, OFF and CHEAP.
 */
package de.pelreza.utils.premium;

public enum GeekState {
    DEFAULT,
    ON,
    OFF,
    CHEAP
}
