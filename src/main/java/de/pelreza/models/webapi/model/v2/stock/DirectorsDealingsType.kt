/*
 * Gson matches JSON strings to these three constant names exactly, case included.
 */
package de.pelreza.models.webapi.model.v2.stock

enum class DirectorsDealingsType { Buy, Sell, Misc }
