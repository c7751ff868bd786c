/*
 * Declares an interface with no members; implementers owe it nothing.
 */
package de.pelreza.consumer.video;

public interface VideoTeaserConsumer {
}
