/*
 * Contract for content related to an article, exposing one special teaser.
 */
package de.pelreza.model.article;

import de.pelreza.model.specials.SpecialTeaser;

public interface Related {
    SpecialTeaser getSpecialTeaser();
}
