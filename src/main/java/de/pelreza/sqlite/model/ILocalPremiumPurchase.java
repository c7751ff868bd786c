/*
 * Read-only view of a stored purchase, linking its SKU to a premium configuration with expiry,
 * cancellation and source details plus raw JSON text.
 */
package de.pelreza.sqlite.model;

import de.pelreza.models.webapi.model.v1.auth.PurchasedProductModelSource;

import java.util.Date;

public interface ILocalPremiumPurchase {
    String getSku();

    ILocalPremiumConfiguration getConfiguration();

    Date getExpirationDate();

    boolean isCanceled();

    PurchasedProductModelSource getPurchaseSource();
    String getPurchaseJson();
}
