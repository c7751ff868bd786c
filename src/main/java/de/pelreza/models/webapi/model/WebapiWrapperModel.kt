/*
 * Declares a class with no body, so its instances carry no state.
 */
package de.pelreza.models.webapi.model

class WebapiWrapperModel
