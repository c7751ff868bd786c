/*
 * Fills a detailed watchlist row: name, price with unit, absolute and percent performance,
 * extributor, bid and ask, and the upper and lower price alert levels, with performance-based
 * coloring and a direction arrow. Each value field is paired with a unit field, and the short unit
 * is placed only next to a value that setText reported as set. The nested cocoon holds the
 * position and binds it into a new or recycled row when the list asks for the view.
 */
package de.pelreza.view.list.watchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.watchlist.WatchlistPosition;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class WatchlistItemDetailsListItem extends AbstractListItem {

    public WatchlistItemDetailsListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.list_item_watchlist_item_details, this, false));
    }

    public boolean handleWatchlistPosition(WatchlistPosition wp) {
        if (wp != null) {
            TextViewUtils.setText(this, R.id.result_item_title, wp.getName(), R.style.list_item_title_attributes);

            TextViewUtils.setText(this, R.id.current_price_value, wp.getPrice(), R.style.list_item_title_attributes);
            TextViewUtils.setText(this, R.id.current_price_unit, wp.getUnitShort(), R.style.list_item_title_attributes);

            TextViewUtils.setText(this, R.id.det_eurex_eurex_eurex_value, wp.getPerformanceAbs(), R.style.list_item_title_attributes);
            TextViewUtils.setText(this, R.id.current_price_performance_pct, wp.getPerformancePct(), R.style.list_item_title_attributes);

            TextViewUtils.setText(this, R.id.instruments_indicator, wp.getExtributor(), R.style.list_item_title_final);

            // The same pattern repeats for bid, ask and both alarms. The unit starts as null and
            // becomes the short unit only when setText returns true for the value. The unit view
            // is then set in either case. For example, if a bid is present and no ask is, the unit
            // appears beside the bid and null is passed for the ask unit.
            String bid = null;
            if (TextViewUtils.setText(this, R.id.result_item_value_bid, wp.getBid(), R.style.list_item_title_final)) {
                bid = wp.getUnitShort();
            }
            TextViewUtils.setText(this, R.id.bid_unit, bid, R.style.list_item_title_attributes);

            String ask = null;
            if (TextViewUtils.setText(this, R.id.result_item_value_ask, wp.getAsk(), R.style.list_item_title_final)) {
                ask = wp.getUnitShort();
            }
            TextViewUtils.setText(this, R.id.ask_unit, ask, R.style.list_item_title_attributes);

            String alarmUpper = null;
            if (TextViewUtils.setText(this, R.id.alarm_upper_value, wp.getUpperPriceAlerting(), R.style.list_item_title_final)) {
                alarmUpper = wp.getUnitShort();
            }
            TextViewUtils.setText(this, R.id.alarm_upper_unit, alarmUpper, R.style.list_item_title_attributes);

            String alarmLower = null;
            if (TextViewUtils.setText(this, R.id.alarm_lower_value, wp.getLowerPriceAlerting(), R.style.list_item_title_final)) {
                alarmLower = wp.getUnitShort();
            }
            TextViewUtils.setText(this, R.id.alarm_lower_unit, alarmLower, R.style.list_item_title_attributes);

            // Both performance fields get the text color from the nine-star value's background
            // color resource, and the arrow comes from the same value. With no performance, colors
            // and arrow keep their previous state.
            Performance performance = wp.getPerformance();
            if (performance != null) {
                Performance.NineStarValue nineStarValue = performance.getNineStarValue();
                ColorUtils.setTextColor(this, R.id.det_eurex_eurex_eurex_value, nineStarValue.getBackgroundColorResId());
                ColorUtils.setTextColor(this, R.id.current_price_performance_pct, nineStarValue.getBackgroundColorResId());
                ImageViewUtils.setImageResource(this, R.id.result_item_direction_indicator, nineStarValue.getArrowDrawableResId());
            }
        }
        // Always false for both null and non-null positions.
        return false;
    }

    public static class WatchlistItemDetailsListItemCocoon extends ListItemCocoon {

        private WatchlistPosition wp;

        public WatchlistItemDetailsListItemCocoon(int weight, WatchlistPosition wp) {
            super(weight);
            this.wp = wp;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.WATCHLIST_ITEM_DETAILS;
        }

        @Override
        public View createListItem(Context context, View recycledView, int position) {
            // The recycled row is reused if given; it must be a WatchlistItemDetailsListItem for
            // the cast to hold.
            if (recycledView == null) {
                recycledView = new WatchlistItemDetailsListItem(context);
            }
            ((WatchlistItemDetailsListItem) recycledView).handleWatchlistPosition(wp);

            return recycledView;
        }

    }
}
