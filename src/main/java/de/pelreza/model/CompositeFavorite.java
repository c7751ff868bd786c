/*
 * Pairs a numeric id with a WebapiModel item; both fields are final, set in the constructor and
 * only read afterwards.
 */
package de.pelreza.model;

import de.pelreza.models.webapi.model.WebapiModel;

public class CompositeFavorite {

    private final long id;

    private final WebapiModel item;

    public CompositeFavorite(final long id, final WebapiModel item) {
        this.id = id;
        this.item = item;
    }

    public long getId() {
        return id;
    }

    public WebapiModel getItem() {
        return item;
    }

}
