package de.pelreza.tracking.tealium.util

import java.util.Locale

/**
 * Resolves to "pelreza_android-prod" and is computed once, on first access.
 */
val TEALIUM_APP_ID: String by lazy {
    "pelreza_android-${"PROD".lowercase(Locale.ROOT)}"
}
