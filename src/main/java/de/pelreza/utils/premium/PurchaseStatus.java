/*
 * Purchase-check outcomes; PremiumHelper.isOwned treats only the two OWNED values as owned.
 */
package de.pelreza.utils.premium;

public enum PurchaseStatus {
    OWNED_AND_RUNNING,
    OWNED_AND_CANCELED,
    EXPIRED,
    NOT_OWNED
}
