/*
 * Shows a cash summary row for a Wikifolio model. The cocoon holds the model and a position id.
 * When the list asks for a row, it reuses or builds a WikifolioCashListItem and calls handle,
 * which copies cash, unit and portfolio sum into the inflated layout.
 */
package de.pelreza.view.list.customer.wikifolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.customer.wikifolio.Wikifolio;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class WikifolioCashListItem extends AbstractListItem {

    public WikifolioCashListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.list_item_customer_wikifolio_cash, this, false));
    }

    /**
     * Writes cash and portfolio sum into four text views, each value paired with the same short
     * unit, with default resources passed as fallbacks. On null nothing is written, so a recycled
     * row keeps the values from its earlier binding. Always returns false.
     */
    public boolean handle(Wikifolio wikifolio) {
        if (wikifolio != null) {
            TextViewUtils.setText(this, R.id.tv_data_1, wikifolio.getCash(), R.string.default_value );
            TextViewUtils.setText(this, R.id.tv_data_2, wikifolio.getUnitShortWikifolio(), R.string.default_unit);

            TextViewUtils.setText(this, R.id.tv_data_3, wikifolio.getSumPortfolio(), R.string.default_value);
            TextViewUtils.setText(this, R.id.tv_title_total_value,wikifolio.getUnitShortWikifolio(), R.string.default_unit);
        }
        return false;
    }

    public static class WikifolioCashListItemCocoon extends ListItemCocoon {

        private Wikifolio wikifolio;

        public WikifolioCashListItemCocoon(int positionId, Wikifolio wikifolio) {
            super(positionId);
            this.wikifolio = wikifolio;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // Reuses the recycled view when one is given. The cast below throws ClassCastException
            // if a view of another class is passed in.
            if (view == null) {
                view = new WikifolioCashListItem(context);
            }
            ((WikifolioCashListItem) view).handle(wikifolio);
            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.WIKIFOLIO_CASH_ITEM;
        }
    }
}
