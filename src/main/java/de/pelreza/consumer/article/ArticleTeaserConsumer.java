/*
 * Declares an interface without members, so implementing it adds no methods.
 */
package de.pelreza.consumer.article;

public interface ArticleTeaserConsumer {
}
