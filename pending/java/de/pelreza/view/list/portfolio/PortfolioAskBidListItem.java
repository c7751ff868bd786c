/*
 * Shows a portfolio position's ask and bid quotes as a list row. The cocoon stores the position,
 * and createListItem reuses or builds the row and calls handlePortfolioPosition. That method fills
 * name, WKN-and-exchange line, ask, bid and bid time, sets a performance arrow, attaches the depot
 * item menu and makes the main layout open the position. hasAskBid lets callers check a position
 * before adding such a row.
 */
package de.pelreza.view.list.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class PortfolioAskBidListItem extends AbstractListItem {

    public PortfolioAskBidListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.list_item_portfolio_bid_ask, this, false));
    }

    /**
     * True only for a non-null position with at least one quote. For example, ask null and bid
     * 101.5 gives true; both null gives false.
     */
    public static boolean hasAskBid(PortfolioPosition pp) {
        return pp != null && (pp.getAsk() != null || pp.getBid() != null);
    }

    /**
     * On null nothing is written, so a recycled row keeps its earlier texts, arrow, menu and
     * listener. Always returns false.
     */
    public boolean handlePortfolioPosition(final PortfolioPosition pp) {
        if (pp != null) {
            TextViewUtils.setText(this, R.id.tv_name, pp.getName(), R.string.default_text);

            // Joins the WKN and the getExtributor value using the comma_separated_entry resource
            // as pattern. How a missing part is handled is decided by StringUtils.concat.
            String wknExchange = StringUtils.concat(
                    getResources().getString(R.string.comma_separated_entry), null,
                    pp.getWkn(),
                    pp.getExtributor());
            TextViewUtils.setText(this, R.id.tv_wkn, wknExchange, R.string.default_text);

            TextViewUtils.setText(this, R.id.tv_ask, pp.getAsk(), R.string.default_text);
            TextViewUtils.setText(this, R.id.tv_bid, pp.getBid(), R.string.default_text);
            TextViewUtils.setText(this, R.id.tv_meta, pp.getBidDateTime(), R.string.default_value);

            // The arrow image is set only when performance data exists. Otherwise a recycled row
            // keeps the arrow from its previous binding.
            Performance performance = pp.getPerformance();
            if (performance != null) {
                ImageViewUtils.setImageResource(this, R.id.iv_ampel, performance.getNineStarValue().getArrowDrawableResId());
            }

            // The menu area is handed the current position on every binding.
            MenuUtils.attachDepotItemMenu(getContext(), ViewUtils.findViewById(this, R.id.zoneDepotMenu), pp);

            ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.ll_mainLayout), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pp.openIntent(v.getContext());
                }
            });
        }

        return false;
    }


    public static class PortfolioAskBidListItemCocoon extends ListItemCocoon {

        private PortfolioPosition pp;

        public PortfolioAskBidListItemCocoon(int positionId, PortfolioPosition pp) {
            super(positionId);
            this.pp = pp;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // Reuses the recycled view when given. The cast below throws ClassCastException if a
            // view of another class is passed in.
            if (view == null) {
                view = new PortfolioAskBidListItem(context);
            }
            ((PortfolioAskBidListItem) view).handlePortfolioPosition(pp);
            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PORTFOLIO_ASKBID_ITEM;
        }
    }

}
