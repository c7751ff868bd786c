/*
 * Builds one navigation row from an inflated layout; handle fills its headline from a string
 * resource and its icon from a drawable resource, and sets the row's click listener.
 */
package de.pelreza.view.list.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import de.pelreza.R;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class NavigationListItem extends AbstractListItem {

    public NavigationListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false so the layout root's params are resolved against this
        // view, then added by hand.
        View view = inflater.inflate(R.layout.view_list_item_cust_nav, this, false);
        addView(view);
    }

    /**
     * Always returns false. Each call replaces the earlier click listener, so a reused row keeps
     * only the latest one.
     */
    public boolean handle(int strId, int iconId, View.OnClickListener onClickListener) {
        TextViewUtils.setText(this, R.id.headline, strId);
        ImageView imageView = (ImageView) ViewUtils.findViewById(this, R.id.icon);
        imageView.setImageResource(iconId);

        setOnClickListener(onClickListener);

        return false;
    }
}
