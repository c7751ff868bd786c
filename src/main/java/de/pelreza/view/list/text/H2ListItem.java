/*
 * Shows a second-level block headline taken from a string resource. The cocoon stores the resource
 * id and binds it into a new or recycled row whenever the list asks for the view.
 */
package de.pelreza.view.list.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class H2ListItem extends AbstractListItem {

    public H2ListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.list_item_block_h2, this, false));
    }

    /**
     * Takes a resource id rather than text, so the headline is resolved from resources inside
     * TextViewUtils; there is no null case, and the result is always false.
     */
    public boolean handle(int headlineResId) {
        TextViewUtils.setText(this, R.id.block_headline, headlineResId);
        return false;
    }

    public static class BlockH2ListItemCocoon extends ListItemCocoon {

        /**
         * String resource id, fixed once in the constructor and reused on every bind.
         */
        private int headlineResId;

        public BlockH2ListItemCocoon(int weight, int headlineResId) {
            super(weight);
            this.headlineResId = headlineResId;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_BLOCK_H2;
        }

        @Override
        public View createListItem(Context context, View recycledView, int position) {
            // lazy create
            if (recycledView == null) {
                // A new row is built only without a recycled one; a recycled row must be an
                // H2ListItem for the cast.
                recycledView = new H2ListItem(context);
            }
            ((H2ListItem) recycledView).handle(headlineResId);

            return recycledView;
        }
    }
}
