/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package de.pelreza.activity;

public interface NavigationListener {
}
