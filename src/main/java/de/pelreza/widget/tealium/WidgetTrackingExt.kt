/*
 * Sends an interactive widget-category tracking event for one widget, tagged with the given action
 * and a property string chosen by the widget's data type.
 */
package de.pelreza.widget.tealium

import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.widget.WidgetDataSource

fun trackWidget(eventAction: TealiumEventAction, widgetId: Int) {
    // Nothing is tracked when no data source is found for the id or the source's type is null.
    WidgetDataSource.getDataSourceFor(widgetId)?.let {
        it.type?.let { type ->
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(TealiumEventCategory.WIDGET)
                    .eventPageElementName(eventAction)
                    .eventProperty(when (type) {
                        // This when is an argument expression, so it must cover every
                        // WidgetDataType, and a new type needs its own branch.
                        WidgetDataSource.WidgetDataType.PORTFOLIO -> "widget_portfolio"
                        WidgetDataSource.WidgetDataType.WATCHLIST -> "widget_watchlist"
                        WidgetDataSource.WidgetDataType.STD_PRICE_LIST -> "widget_prices"
                        WidgetDataSource.WidgetDataType.STD_NEWS_LIST -> "widget_news"
                    }).track()
        }
    }
}
