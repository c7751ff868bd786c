/*
 * A stateless singleton Error kind, so an identity or `is` check is enough to match it.
 */
package de.pelreza.net.api.error.model

object HttpError : Error
