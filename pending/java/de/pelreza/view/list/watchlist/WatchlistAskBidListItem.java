/*
 * Renders one watchlist position as a list row with its name, an identifier line, ask and bid
 * prices, the bid time and a direction arrow, plus an item menu and a tappable details area. The
 * nested cocoon holds a weight and the position. When the list calls createListItem, the cocoon
 * builds or reuses a row and then calls handleWatchlistPosition to fill it. The static hasAskBid
 * check lets a caller decide beforehand whether this row type has anything to show.
 */
package de.pelreza.view.list.watchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.watchlist.WatchlistPosition;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class WatchlistAskBidListItem extends AbstractListItem {

    public WatchlistAskBidListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.list_item_watchlist_askbid_item, this, false));
    }

    /**
     * True only when the position exists and at least one of ask or bid is non-null; for example,
     * a null ask with a set bid yields true.
     */
    public static boolean hasAskBid(WatchlistPosition wp) {
        return wp != null && (wp.getAsk() != null || wp.getBid() != null);
    }

    public boolean handleWatchlistPosition(final WatchlistPosition wp) {
        if (wp != null) {
            TextViewUtils.setText(this, R.id.result_item_title, wp.getName(), R.style.list_item_title_attributes);

            // The identifier line joins the WKN label string from resources with the WKN and
            // extributor values through StringUtils.concat.
            String metaInfo = StringUtils.concat(
                    getResources().getString(R.string.search_watchlist_meta_info_fragment_meta_info_wkn)
                    , null, wp.getWkn(), wp.getExtributor());

            TextViewUtils.setText(this, R.id.det_wkn, metaInfo, R.style.list_item_title_attributes);

            TextViewUtils.setText(this, R.id.result_item_value_ask, wp.getAsk(), R.style.list_item_title_attributes);
            TextViewUtils.setText(this, R.id.result_item_value_bid, wp.getBid(), R.style.list_item_title_attributes);
            TextViewUtils.setText(this, R.id.det_date, wp.getBidDateTime(), R.style.list_item_title_value);

            Performance performance = wp.getPerformance();
            // Without a performance the arrow view is not touched, so a reused row keeps whatever
            // image it already had.
            if (performance != null) {
                ImageViewUtils.setImageResource(this, R.id.result_item_direction_indicator, performance.getNineStarValue().getArrowDrawableResId());
            }

            MenuUtils.attachDepotItemMenu(getContext(), ViewUtils.findViewById(this, R.id.watchlist_list_item_menu), wp);

            // The listener captures the final wp, so a tap on the details area calls openIntent on
            // the position bound to the row at that point, using the tapped view's context.
            ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.watchlist_list_item_details), new OnClickListener() {
                @Override
                public void onClick(View view) {
                    wp.openIntent(view.getContext());
                }
            });
        }
        // The result is always false, so it gives callers no signal about whether binding
        // happened.
        return false;
    }

    public static class WatchlistAskBidListItemCocoon extends ListItemCocoon {

        private WatchlistPosition wp;

        public WatchlistAskBidListItemCocoon(int weight, WatchlistPosition wp) {
            super(weight);
            this.wp = wp;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.WATCHLIST_ASKBID_ITEM;
        }

        @Override
        public View createListItem(Context context, View recycledView, final int position) {
            // A recycled row is reused as is; the cast requires the list to hand back only rows of
            // this class for this item type.
            if (recycledView == null) {
                recycledView = new WatchlistAskBidListItem(context);
            }
            ((WatchlistAskBidListItem) recycledView).handleWatchlistPosition(wp);

            return recycledView;
        }
    }
}
