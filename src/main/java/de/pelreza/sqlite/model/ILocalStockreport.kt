/*
 * Declares an interface with no members, so it adds only a type.
 */
package de.pelreza.sqlite.model

interface ILocalStockreport
