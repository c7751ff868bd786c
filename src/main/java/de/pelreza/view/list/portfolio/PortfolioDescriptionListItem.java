/*
 * Shows a portfolio's name and a sentence counting its portfolio-type depot positions. The cocoon
 * holds the Portfolio, and createListItem reuses or builds the row and calls handlePortfolio. That
 * method picks a singular or plural string resource by the count.
 */
package de.pelreza.view.list.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.enums.DepotPositionType;
import de.pelreza.model.depot.DepotPosition;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

import java.util.List;

public class PortfolioDescriptionListItem extends AbstractListItem {

    public PortfolioDescriptionListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.list_item_portfolio_description, this, false));
    }

    public boolean handlePortfolio(final Portfolio portfolio) {
        if (portfolio != null) {
            TextViewUtils.setText(this, R.id.tv_name, portfolio.getName(), R.string.default_text);

            // Only positions of type PORTFOLIO are counted.
            List<DepotPosition> depotPortfolio = portfolio.getPositions(DepotPositionType.PORTFOLIO);
            String counting = null;
            // When getPositions returns null, counting stays null and is handed to TextViewUtils
            // with default_text as fallback.
            if (depotPortfolio!=null) {
               // Exactly one position uses the singular resource. Every other size, zero included,
               // uses the plural one, and both are formatted with the size, so 0 and 3 both take
               // the plural form.
               if (depotPortfolio.size() == 1){
                    counting = getContext().getString(R.string.portfolio_description_counting_one,depotPortfolio.size());
                }
               else{
                   counting = getContext().getString(R.string.portfolio_description_counting,depotPortfolio.size());
               }
            }

            TextViewUtils.setText(this, R.id.tv_comment, counting, R.string.default_text);
        }

        return false;
    }

    public static class PortfolioDescriptionListItemCocoon extends ListItemCocoon {

        private Portfolio pf;

        public PortfolioDescriptionListItemCocoon(int positionId, Portfolio pf) {
            super(positionId);
            this.pf = pf;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // Reuses the recycled view when given. The cast below throws ClassCastException if a
            // view of another class is passed in.
            if (view == null) {
                view = new PortfolioDescriptionListItem(context);
            }
            ((PortfolioDescriptionListItem) view).handlePortfolio(pf);
            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PORTFOLIO_DESCRIPTION;
        }
    }
}
