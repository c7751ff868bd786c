/*
 * Builds a list cell that shows a share target's label and icon. IntentListItemCocoon holds the
 * intent, label, drawable and click listener for one position. Its createListItem either reuses
 * the view it is given or creates a new IntentListItem, then calls handle to fill it. handle
 * writes the label into the headline, puts the drawable into the icon and sets the listener on the
 * whole cell.
 */
package de.pelreza.view.list.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import de.pelreza.R;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

/**
 * LV-CELL to show an intent
 */
public class IntentListItem extends AbstractListItem {

    public IntentListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with attachToRoot false and then added by hand, so the XML root
        // gets layout params from this view and is added exactly once.
        View view = inflater.inflate(R.layout.view_list_item_intent, this, false);
        addView(view);
    }

    public boolean handle(Intent intent, CharSequence label, Drawable drawable, final View.OnClickListener listener) {
        // label must not be null, because toString is called on it.
        TextViewUtils.setText(this, R.id.headline, label.toString());

        ImageView icon = (ImageView) ViewUtils.findViewById(this, R.id.icon);
        icon.setImageDrawable(drawable);

        // The listener is set again on every bind, which replaces the one left on a reused view by
        // its earlier bind.
        setOnClickListener(listener);
        return false;
    }

    public static class IntentListItemCocoon extends ListItemCocoon {

        private final Intent intent;
        private final CharSequence label;
        private final Drawable drawable;
        OnClickListener listener;

        public IntentListItemCocoon(int position, Intent intent, CharSequence label,
                                    Drawable drawable, OnClickListener listener) {
            super(position);
            this.intent = intent;
            this.label = label;
            this.drawable = drawable;
            this.listener = listener;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            if (view == null) {
                view = new IntentListItem(context);
            }

            ((IntentListItem)view).handle(intent, label, drawable, listener);

            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.SHARE_INTENT_ITEM;
        }

    }
}
