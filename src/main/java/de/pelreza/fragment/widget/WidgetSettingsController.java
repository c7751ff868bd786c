/*
 * Callback contract a hosting activity implements. One call delivers the loaded watchlist and
 * portfolio lists for a widget id, and the other delivers the data source chosen for that widget.
 */
package de.pelreza.fragment.widget;

import de.pelreza.model.portfolio.PortfolioInfoList;
import de.pelreza.model.watchlist.WatchlistInfoList;
import de.pelreza.widget.WidgetDataSource;

public interface WidgetSettingsController {
    void onWidgetSettingsLoaded(final int appWidgetId, final WatchlistInfoList wil, final PortfolioInfoList pil);
    void onWidgetSettingsFinished(final int appWidgetId, final WidgetDataSource source);
}
