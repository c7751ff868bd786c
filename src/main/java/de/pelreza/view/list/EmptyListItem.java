/*
 * Shows a placeholder row whose header and body texts come from string resources, with the base
 * list-item style turned off. The cocoon stores both resource ids and passes them to handle on
 * bind.
 */
package de.pelreza.view.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;

import de.pelreza.R;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;

public class EmptyListItem extends AbstractListItem {

    public EmptyListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_list_item_empty, this, false);
        addView(view);
    }

    /**
     * Both ids must be valid string resources, because getString runs before any check. Each text
     * is set when StringUtils.isFilled accepts it; otherwise its view is passed to
     * ViewUtils.setGone. disableListItemStyle runs on every bind and leaves the same state each
     * time.
     */
    private void handle(@StringRes int headline, @StringRes int hint) {
        disableListItemStyle();

        String header = getResources().getString(headline);
        String body = getResources().getString(hint);

        if (StringUtils.isFilled(header))
            TextViewUtils.setText(this, R.id.header, header);
        else
            ViewUtils.setGone(this, R.id.header, false);

        if (StringUtils.isFilled(body))
            TextViewUtils.setText(this, R.id.body, body);
        else
            ViewUtils.setGone(this, R.id.body, false);
    }

    public static class EmptyListItemCocoon extends RecyclerViewCocoon {

        private final int header;
        private final int body;

        public EmptyListItemCocoon(int position, @StringRes int header, @StringRes int body) {
            super(position);
            this.header = header;
            this.body = body;
        }

        @Override
        public void bind(ListViewHolder holder) {
            final var itemView = (EmptyListItem) holder.itemView;
            itemView.handle(header, body);
        }

        @Override
        public ListItemCocoon.ListItemType getType() {
            return ListItemCocoon.ListItemType.EMPTY_ITEM;
        }
    }
}
