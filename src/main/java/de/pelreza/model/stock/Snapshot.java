/*
 * Aggregate view of one stock: base data, quote, company profile, fundamental data, owners and a
 * list of WikifolioItem entries.
 */
package de.pelreza.model.stock;

import de.pelreza.model.Quote;
import de.pelreza.model.customer.wikifolio.WikifolioItem;

import java.util.List;

public interface Snapshot {
	BaseData getBaseData();
	Quote getQuote();
	CompanyProfile getCompanyProfile();
	FundamentalData getFundamentalData();
	OwnerList getOwnerList();
	List<WikifolioItem> getWikifolioItemList();
}
