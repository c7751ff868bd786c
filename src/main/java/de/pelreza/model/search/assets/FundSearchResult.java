/*
 * Model for fund search results. Each item pairs a quote with string key figures: getVola1Y,
 * getMaxInitialFeePct, get52WSharpeRatio and get52WPerformancePct.
 */
package de.pelreza.model.search.assets;

import de.pelreza.model.Model;
import de.pelreza.model.Quote;

import java.util.List;

public interface FundSearchResult extends Model {
	List<FundSearchResultItem> getFundResults();

    public interface FundResultKeyFigures {
        String getVola1Y();

        String getMaxInitialFeePct();

        String get52WSharpeRatio();

        String get52WPerformancePct();
    }

	public interface FundSearchResultItem {
		FundResultKeyFigures getKeyFigures();
		Quote getQuote();
	}
}
