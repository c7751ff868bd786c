/*
 * Callback reporting whether login completed successfully; being a fun interface, it accepts
 * lambdas.
 */
package de.pelreza.utils

fun interface Auth0Callback {
    fun onCompleted(success: Boolean)
}
