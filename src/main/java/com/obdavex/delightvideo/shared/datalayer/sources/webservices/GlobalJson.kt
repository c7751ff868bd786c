package com.obdavex.delightvideo.shared.datalayer.sources.webservices

import kotlinx.serialization.json.Json

/**
 * The JSON format of the player's web services: unknown keys are skipped.
 */
val globalJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
}
