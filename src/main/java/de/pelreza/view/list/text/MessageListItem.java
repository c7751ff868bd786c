/*
 * Shows a block message taken from a string resource. The cocoon keeps the resource id and binds
 * it into a new or recycled row each time the list requests the view.
 */
package de.pelreza.view.list.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class MessageListItem extends AbstractListItem {

    public MessageListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.list_item_block_message, this, false));
    }

    /**
     * Takes a string resource id, not text; there is no null handling, and the result is always
     * false.
     */
    public boolean handle(int messageResId) {
        TextViewUtils.setText(this, R.id.block_message, messageResId);
        return false;
    }

    public static class MessageListItemCocoon extends ListItemCocoon {

        /**
         * String resource id, set once in the constructor and rebound on every createListItem
         * call.
         */
        private int messageResId;

        public MessageListItemCocoon(int weight, int messageResId) {
            super(weight);
            this.messageResId = messageResId;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_BLOCK_MESSAGE;
        }

        @Override
        public View createListItem(Context context, View recycledView, int position) {
            // lazy create
            if (recycledView == null) {
                // A new row is built only when none is recycled; a recycled one must be a
                // MessageListItem for the cast.
                recycledView = new MessageListItem(context);
            }
            ((MessageListItem) recycledView).handle(messageResId);

            return recycledView;
        }
    }
}
