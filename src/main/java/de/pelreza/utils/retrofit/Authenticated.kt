/*
 * Marks service methods whose requests need an Authorization header, kept at runtime for
 * reflection.
 */
package de.pelreza.utils.retrofit

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Authenticated
