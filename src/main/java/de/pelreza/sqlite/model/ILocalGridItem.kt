package de.pelreza.sqlite.model

/**
 * Common Interface for grid items of the [de.pelreza.sqlite] package.
 */
interface ILocalGridItem
