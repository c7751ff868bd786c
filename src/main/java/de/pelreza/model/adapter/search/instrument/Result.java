package de.pelreza.model.adapter.search.instrument;

import de.pelreza.model.Price;

/**
 * Search row wrapping one Price, fixed at construction and not null-checked.
 */
public class Result extends Item {


    // var - vars

    private final Price price;


    // constr - constructor

    public Result(final Price price) {
        this.price = price;
    }



    // get/is - getters and setters

    public Price getPrice() {
        return price;
    }

}
