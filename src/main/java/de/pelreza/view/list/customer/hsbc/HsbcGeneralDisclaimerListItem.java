/*
 * Inflates a fixed disclaimer layout into a list row and sets the row's background colour. The
 * nested cocoon creates a new row only when it is given no view to reuse. Otherwise it returns the
 * given view unchanged, because nothing is bound per position.
 */
package de.pelreza.view.list.customer.hsbc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.view.list.AbstractListItem;

/**
 * Static disclaimer row. The layout holds all the content, so nothing is bound per position.
 */
public class HsbcGeneralDisclaimerListItem extends AbstractListItem {

    public HsbcGeneralDisclaimerListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly, so the inflated layout gets
        // this view as parent for its layout params.
        addView(inflater.inflate(R.layout.list_item_customer_hsbc_general_disclaimer, this, false));
        setBackgroundResource(R.color.list_item_background);
    }

    public static class HsbcGeneralDisclaimerListItemCocoon extends ListItemCocoon {

        public HsbcGeneralDisclaimerListItemCocoon(int position) {
            super(position);
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // A view handed in for reuse is returned as it is.
            if (view == null) {
                view = new HsbcGeneralDisclaimerListItem(context);
            }
            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.CUSTOMER_HSBC_GENRAL_DISCLAIMER_ITEM;
        }
    }
}
