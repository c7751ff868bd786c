/*
 * Item subtype with no data; its type alone marks a separator entry.
 */
package de.pelreza.model.adapter.search.instrument;

public class Separator extends Item {


    // constr - constructor

    public Separator() {
    }

}
