/*
 * Wikifolio item that also carries a comment text.
 */
package de.pelreza.model.customer.wikifolio;

public interface WikifolioComment extends WikifolioItem {
    String getComment();
}
