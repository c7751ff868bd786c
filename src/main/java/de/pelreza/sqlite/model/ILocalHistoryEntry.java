/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package de.pelreza.sqlite.model;

public interface ILocalHistoryEntry {

}
