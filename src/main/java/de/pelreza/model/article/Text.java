package de.pelreza.model.article;

/**
 * Marker interface for models with textual content.
 */
public interface Text {
}
