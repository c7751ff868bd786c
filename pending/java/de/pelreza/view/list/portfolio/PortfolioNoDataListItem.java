/*
 * Shows a portfolio position with only identifying data: the name, an info line of extributor and
 * WKN, and the trend arrow. It also attaches the overflow menu and a click that opens the
 * position. The cocoon holds the position and, through createListItem, reuses or builds the row
 * and binds it via handlePortfolioPosition.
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

public class PortfolioNoDataListItem extends AbstractListItem {

    public PortfolioNoDataListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        final View v = LayoutInflater.from(context).inflate(R.layout.portfolio_item_no_data, this, false);
        addView(v);
    }

    public boolean handlePortfolioPosition(final PortfolioPosition pp) {
        if (pp != null) {

            TextViewUtils.setText(this, R.id.portfolio_position_name_TV, pp.getName(), R.string.not_available_label);
            final String extributor = pp.getExtributor();
            final String wkn = pp.getWkn();

            // The info line joins both parts only when each is filled. For example, extributor A
            // and WKN 123 give "A, 123". If the WKN is empty, only A is passed. If the extributor
            // is empty, the WKN is dropped as well, and the extributor value goes on with the
            // not_available_label fallback.
            TextViewUtils.setText(this, R.id.portfolio_position_info, StringUtils.isFilled(wkn) && StringUtils.isFilled(extributor) ? extributor + ", " + wkn : extributor, R.string.not_available_label);
            final Performance performance = pp.getPerformance();
            // With no performance the arrow is not set, so a reused row keeps its earlier arrow.
            if (performance != null) {
                final Performance.NineStarValue nineStarValue = performance.getNineStarValue();
                ImageViewUtils.setImageResource(this, R.id.arrow_type_IV, nineStarValue.getArrowDrawableResId());
            }

            MenuUtils.attachDepotItemMenu(getContext(), ViewUtils.findViewById(this, R.id.imageView_more), pp);
            ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.portfolio_item_ll), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pp.openIntent(view.getContext());
                }
            });
        }
        return false;
    }

    public static class PortfolioNoDataListItemCocoon extends ListItemCocoon {

        private PortfolioPosition pp;

        public PortfolioNoDataListItemCocoon(final int id, final PortfolioPosition pp) {
            super(id);
            this.pp = pp;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PORTFOLIO_NO_DATA_ITEM;
        }

        @Override
        public View createListItem(final Context context, final View view, final int pos) {

            View v = view;
            // A recycled view is reused and must be a PortfolioNoDataListItem for the cast below
            // to succeed.
            if (v == null) {
                v = new PortfolioNoDataListItem(context);
            }

            final PortfolioNoDataListItem listItem = (PortfolioNoDataListItem) v;
            listItem.handlePortfolioPosition(this.pp);

            return v;
        }
    }
}
