package de.pelreza.models.webapi.model.v1.meta;

/**
 * Available subscription types
 */
public enum SubscriptionType {

    /**
     * The constant names are the accepted JSON values, so renaming one changes which strings
     * parse.
     */
    INTERNAL,
    EXTERNAL,
}
