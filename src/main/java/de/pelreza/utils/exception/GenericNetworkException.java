/*
 * Checked exception for a network failure without a more specific cause.
 */
package de.pelreza.utils.exception;

public class GenericNetworkException extends Exception {
}
