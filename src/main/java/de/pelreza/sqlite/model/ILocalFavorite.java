/*
 * Marker interface with no members, used as the base type of LocalFavorite.
 */
package de.pelreza.sqlite.model;

public interface ILocalFavorite {

}
