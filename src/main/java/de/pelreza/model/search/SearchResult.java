/*
 * Combined search result: article teasers plus one price list each for stocks, funds, indices,
 * bonds, exchange rates and ETFs.
 */
package de.pelreza.model.search;

import de.pelreza.model.PriceList;
import de.pelreza.model.article.ArticleTeaser;

import java.util.List;

public interface SearchResult {
	List<ArticleTeaser> getArticleTeasers();
	PriceList getStocks();
	PriceList getFunds();
	PriceList getIndices();
	PriceList getBonds();
	PriceList getExchangeRates();
	PriceList getEtfs();
}
