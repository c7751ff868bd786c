/*
 * Contract exposing two strings, a DFP keyword and a DFP label, for ad-related models.
 */
package de.pelreza.model.ads;

public interface AdModel {
    String getDfpKeyword();
    String getDfpLabel();
}
