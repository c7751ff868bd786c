/*
 * Marker interface with no members, used as the base type of LocalFavoriteToBeDeleted.
 */
package de.pelreza.sqlite.model;

public interface ILocalFavoriteToBeDeleted {

}
