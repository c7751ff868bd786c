/*
 * Shows a portfolio position as a row in a sortable recycler list, with its name and an identifier
 * chosen by InstrumentUtils from WKN, ISIN or a fallback. The cocoon binds the row through a view
 * holder. It also supplies a DepotSortOrderItem keyed by the position's notation id for the sort
 * order.
 */
package de.pelreza.view.list.portfolio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.enums.DepotSortOrderType;
import de.pelreza.model.depot.DepotSortOrderItem;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.utils.InstrumentUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class PortfolioSortPositionListItem extends AbstractListItem {

    public PortfolioSortPositionListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        final View v = LayoutInflater.from(context).inflate(R.layout.sortorder_generic, this, false);
        addView(v);
    }

    public boolean handle(PortfolioPosition portfolioPosition) {
        // The shadow is turned off before the null check, so even a bind with a null position
        // removes it.
        setShadow(false);
        if (portfolioPosition != null) {
            // No fallback resource is passed here, unlike the text calls of the other portfolio
            // rows.
            TextViewUtils.setText(this, R.id.portfolio_position_name_TV, portfolioPosition.getName());
            TextViewUtils.setText(this, R.id.wkn_TV, InstrumentUtils.getWknOrIsinOrElse(getContext(), portfolioPosition));
        }
        return false;
    }

    public static class PortfolioSortPositionListItemCocoon extends SortRecyclerViewCocoon {

        private PortfolioPosition portfolioPosition;

        public PortfolioSortPositionListItemCocoon(int id, PortfolioPosition portfolioPosition) {
            super(id);
            this.portfolioPosition = portfolioPosition;
        }

        /**
         * The holder's item view is cast to this row type, so the view holder must have been
         * created around a PortfolioSortPositionListItem.
         */
        @SuppressLint("Assert")
        @Override
        public void bind(ListViewHolder holder) {
            ((PortfolioSortPositionListItem) holder.itemView).handle(portfolioPosition);
        }

        @Override
        public ListItemCocoon.ListItemType getType() {
            return ListItemCocoon.ListItemType.PORTFOLIO_POSITION_ITEM;
        }

        @Override
        public DepotSortOrderItem getSortOrderItem() {
            // With both a position and a notation id, the entry gets the constant name "P" as its
            // type and the notation id. Without either, the parent's sort order item is returned.
            if (portfolioPosition != null && portfolioPosition.getIdNotation() != null) {
                return new DepotSortOrderItem(DepotSortOrderType.P.name(), portfolioPosition.getIdNotation(), null);
            }
            return super.getSortOrderItem();
        }
    }
}
