/*
 * Displays a fixed placeholder row for a search that found no instrument. The row binds no data:
 * the cocoon inflates a new row only when no view is supplied, and otherwise returns the supplied
 * view unchanged.
 */
package de.pelreza.view.list.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.view.list.AbstractListItem;

public class NoInstrumentFoundListItem extends AbstractListItem {

    public NoInstrumentFoundListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.view_list_item_search_no_instrument_found, this, false);
        addView(inflatedView);
    }


    public static class NoInstrumentFoundListItemCocoon extends ListItemCocoon {
        public NoInstrumentFoundListItemCocoon(int position) {
            super(position);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.SEARCH_RESULT_NO_INSTRUMENT_FOUND;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // A supplied view is returned as is, since the layout content never varies between
            // rows.
            return view == null ? new NoInstrumentFoundListItem(context) : view;
        }
    }
}
