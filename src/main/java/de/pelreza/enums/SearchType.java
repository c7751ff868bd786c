/*
 * Lists the asset classes that search supports, pairing each with a headline string resource and a
 * PL2 tracking value. getUrl picks the search configuration source for each asset class.
 */
package de.pelreza.enums;

import de.pelreza.R;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.tracking.ga.pl.PL2;

public enum SearchType {
    BONDS(R.string.headline_bonds, PL2.BOND), CERTIFICATES(R.string.headline_certificates, PL2.CERTIFICATE),
    FUNDS(R.string.headline_funds, PL2.FUND), ETFS(R.string.headline_etfs, PL2.ETF), STOCKS(R.string.headline_stocks, PL2.STOCK),
    WARRANTS(R.string.headline_warrants, PL2.WARRANT)
    ;
    
    private final int headline;
    private final PL2 pl2;
    
    private SearchType(final int headline, final PL2 pl2) {
        this.headline = headline;
        this.pl2 = pl2;
    }
    
    public int getHeadlineResId() {
        return this.headline;
    }

    public PL2 getPL2() {
        return this.pl2;
    }

    /**
     * Each constant maps to its own Source config. The default branch returns null and is reached
     * only if a constant is added without a matching case here.
     */
    public Url getUrl() {
        switch (this) {
        case BONDS: return Source.SEARCH_BOND_CONFIG.map();
        case CERTIFICATES: return Source.SEARCH_CERTIFICATE_CONFIG.map();
        case ETFS: return Source.SEARCH_ETF_CONFIG.map();
        case FUNDS: return Source.SEARCH_FUND_CONFIG.map();
        case STOCKS: return Source.SEARCH_STOCK_CONFIG.map();
        case WARRANTS: return Source.SEARCH_WARRANT_CONFIG.map();
        default: return null;
        }
    }
}
