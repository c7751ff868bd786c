package de.pelreza.fragment.depot;

import de.pelreza.model.Price;
import de.pelreza.model.portfolio.PortfolioInfo;
import de.pelreza.model.portfolio.PortfolioInfoList;
import de.pelreza.model.watchlist.WatchlistInfo;
import de.pelreza.model.watchlist.WatchlistInfoList;

/**
 * Implemented by the host activity. It receives the loaded data, load failures and the user's
 * choice of watchlist or portfolio.
 */
public interface DepotAdd2Controller {

    public void onDepotAdd2(Price price, WatchlistInfoList wil, PortfolioInfoList pil);

    /**
     * type is the error type passed on from the failed request.
     */
    public void onDepotAdd2Failed(int type);

    // user has specified a watchlist in which the instrument shall be added
    public void onDepotAdd2WatchlistIO(WatchlistInfo watchlistInfo, Price price);

    public void onDepotAdd2WatchlistSucceeded(WatchlistInfo watchlistInfo);

    // user has specified a portfolio in which the instrument shall be added
    public void onDepotAdd2PortfolioIO(PortfolioInfo portfolioInfo, Price price);

}
