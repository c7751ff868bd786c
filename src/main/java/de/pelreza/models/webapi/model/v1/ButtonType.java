/*
 * Button style variants: DEFAULT, PRIMARY and SECONDARY.
 */
package de.pelreza.models.webapi.model.v1;

public enum ButtonType {
    DEFAULT,
    PRIMARY,
    SECONDARY
}
