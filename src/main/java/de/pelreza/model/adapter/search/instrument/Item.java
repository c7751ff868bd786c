/*
 * Empty common base class for the Result, Section and Separator entries in this package.
 */
package de.pelreza.model.adapter.search.instrument;

public class Item {

    public Item() {
    }
}
