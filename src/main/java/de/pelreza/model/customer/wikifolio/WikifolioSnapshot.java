/*
 * Snapshot that bundles a wikifolio with its lists of comments and trades.
 */
package de.pelreza.model.customer.wikifolio;

import de.pelreza.model.derivative.Snapshot;

import java.util.List;

public interface WikifolioSnapshot extends Snapshot {
    Wikifolio getWikifolio();
    List<WikifolioComment> getWikifolioComments();
    List<WikifolioTrade> getWikifolioTrades();
}
