/*
 * Shows one portfolio position as a list row centred on its purchase and current value. The cocoon
 * keeps the position, and createListItem reuses a recycled row or builds a new one that inflates
 * the market value layout. handlePortfolioPosition fills the purchase value and price, the current
 * value and price, and the profit or loss amount. It then attaches the overflow menu and a click
 * that opens the position. Every text call passes not_available_label as its fallback resource.
 */
package de.pelreza.view.list.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class PortfolioMarketValueListItem extends AbstractListItem {

    public PortfolioMarketValueListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        final View v = LayoutInflater.from(context).inflate(R.layout.portfolio_item_market_value, this, false);
        addView(v);
    }

    public boolean handlePortfolioPosition(final PortfolioPosition pp) {
        if (pp != null) {
            TextViewUtils.setText(this, R.id.portfolio_position_name_TV, pp.getName(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.purchase_value_TV, pp.getValueBuy(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.purchase_price_TV, pp.getPriceBuy(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.actual_value_TV, pp.getValue(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.price_TV, pp.getPrice(), R.string.not_available_label);
            // The same short unit is written beside both the purchase price and the current price,
            // because the position supplies only one unit getter.
            TextViewUtils.setText(this, R.id.buy_price_unit_TV, pp.getUnitShort(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.current_price_unit_TV, pp.getUnitShort(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.difference_TV, pp.getProfitLossPotentialAbs(), R.string.not_available_label);
            // The difference color comes from the potential profit or loss performance, requested
            // here with a null argument, whereas the performance row asks with 0.0.
            ColorUtils.setTextColor(this, R.id.difference_TV, pp.getProfitLossPotential(null));

            MenuUtils.attachDepotItemMenu(getContext(), ViewUtils.findViewById(this, R.id.imageView_more), pp);
            ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.portfolio_item_ll), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pp.openIntent(view.getContext());
                }
            });
        }
        // Returns false on every path, and a null position leaves all views as they were.
        return false;
    }

    public static class PortfolioMarketValueListItemCocoon extends ListItemCocoon {

        private PortfolioPosition pp;

        public PortfolioMarketValueListItemCocoon(final int id, final PortfolioPosition pp) {
            super(id);
            this.pp = pp;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PORTFOLIO_MARKET_VALUE_ITEM;
        }

        @Override
        public View createListItem(final Context context, final View view, final int pos) {

            View v = view;
            // A new row is built only when no view is recycled, and a passed view must already be
            // this class for the cast below to succeed.
            if (v == null) {
                v = new PortfolioMarketValueListItem(context);
            }

            final PortfolioMarketValueListItem listItem = (PortfolioMarketValueListItem) v;
            listItem.handlePortfolioPosition(this.pp);
            return v;
        }
    }
}
