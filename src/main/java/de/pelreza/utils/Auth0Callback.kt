package de.pelreza.utils

/**
 * Callback that reports completion through a single success flag.
 */
interface Auth0Callback {
    fun onCompleted(success: Boolean)
}
