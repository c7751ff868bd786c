/*
 * Bundles the portfolio, position, nominal info, price and quote list that belong to one
 * transaction, as a Model.
 */
package de.pelreza.model.portfolio;

import de.pelreza.model.Model;
import de.pelreza.model.Price;
import de.pelreza.model.QuoteList;

public interface PortfolioTransactionInfo extends Model {

    NominalInfo getNominalInfo();

    Portfolio getPortfolio();

    PortfolioPosition getPortfolioPosition();

    Price getPrice();

    QuoteList getQuoteList();

}
