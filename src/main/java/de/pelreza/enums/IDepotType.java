/*
 * Empty interface with no members for implementers to provide.
 */
package de.pelreza.enums;

public interface IDepotType {
}
