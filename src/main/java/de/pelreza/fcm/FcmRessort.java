/*
 * Names the push notification ressorts as plain constants that carry no data.
 */
package de.pelreza.fcm;

public enum FcmRessort {
    ADHOC_NEWS,
    BREAKING_NEWS,
    DEPOT_LIMIT,
    NEWS,
    BERNECKER_BOERSENKOMPASS,
    PELREZA_COTREPORT,
    PELREZA_DEVISEN100,
    PELREZA_AKTIENSENSOR
}
