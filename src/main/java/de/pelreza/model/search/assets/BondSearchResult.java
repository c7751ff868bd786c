/*
 * Model for bond search results. Each result item pairs a quote with key figures returned as
 * strings: bond type name, maturity date, coupon and yield to maturity.
 */
package de.pelreza.model.search.assets;

import de.pelreza.model.Model;
import de.pelreza.model.Quote;

import java.util.List;

public interface BondSearchResult extends Model {
    List<BondSearchResultItem> getBondResults();

    public interface BondResultKeyFigures {
        String getNameTypeBond();

        String getDateMaturity();

        String getCoupon();

        String getYieldToMaturity();
    }

    public interface BondSearchResultItem {
        BondResultKeyFigures getKeyFigures();

        Quote getQuote();
    }

}
