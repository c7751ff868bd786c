/*
 * Sealed, so every implementation must live in this package and module, which lets `when` checks
 * over Error be exhaustive.
 */
package de.pelreza.net.api.error.model

sealed interface Error
