/*
 * Builds, once at class load, the requery entity model named "default" from the generated type
 * descriptors of eleven local entity classes.
 */
package de.pelreza.sqlite.model;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

public class Models {

    /**
     * An entity class must be registered here through its generated $TYPE, or this model has no
     * mapping for it.
     */
    public
    static final EntityModel DEFAULT = new EntityModelBuilder("default")
            .addType(LocalFavorite.$TYPE)
            .addType(LocalFavoriteToBeDeleted.$TYPE)
            .addType(LocalGridItem.$TYPE)
            .addType(LocalHistoryEntry.$TYPE)
            .addType(LocalIdentifier.$TYPE)
            .addType(LocalPremiumConfiguration.$TYPE)
            .addType(LocalPremiumLink.$TYPE)
            .addType(LocalPremiumPurchase.$TYPE)
            .addType(LocalPushMessage.$TYPE)
            .addType(LocalStockreport.$TYPE)
            .addType(LocalWidgetData.$TYPE)
            .build();
}
