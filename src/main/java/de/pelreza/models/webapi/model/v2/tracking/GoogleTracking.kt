package de.pelreza.models.webapi.model.v2.tracking

/**
 * Google part of the partner tracking; the app reads no field of it.
 */
class GoogleTracking
