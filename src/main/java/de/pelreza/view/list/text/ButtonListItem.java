/*
 * Shows one message text that acts as a button. ButtonListItemCocoon stores a string resource id
 * and a listener, and createListItem reuses or creates a ButtonListItem. handle then writes the
 * text into R.id.message and makes that same view clickable with the listener.
 */
package de.pelreza.view.list.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

/**
 * LV-CELL which can display one button which triggers an action
 */
public class ButtonListItem extends AbstractListItem {

    public ButtonListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the inflated root gets layout params from this view and is
        // then added once.
        addView(inflater.inflate(R.layout.view_list_item_button, this, false));
    }

    public boolean handle(int messageResId, View.OnClickListener listener) {
        TextViewUtils.setText(this, R.id.message, messageResId);
        // The listener goes on the message view, not on the cell itself.
        ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.message), listener);

        return false;
    }

    public static class ButtonListItemCocoon extends ListItemCocoon {

        private final int messageResId;
        private final View.OnClickListener listener;

        public ButtonListItemCocoon(int position,
                final int messageResId, final View.OnClickListener listener) {
            super(position);
            this.messageResId = messageResId;
            this.listener = listener;
        }

        @Override
        public View createListItem(Context context, View view, int position) {

            if (view == null) {
                // A view that is passed in is assumed to be a ButtonListItem from an earlier call;
                // the cast below fails for any other type.
                view = new ButtonListItem(context);
            }

            ((ButtonListItem) view).handle(messageResId, listener);

            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_BLOCK_BUTTON;
        }

    }
}
