/*
 * Shows a fixed note row with no data in the article teaser list. The nested cocoon reports the
 * ARTICLE_TEASER_NO_ITEM_ITEM type and builds the row, reusing a passed view as is because there
 * is nothing to bind.
 */
package de.pelreza.view.list.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.view.list.AbstractListItem;

/**
 * View for displaying a note in the Article Teaser list.
 */

public class ArticleTeaserNoItemListItem extends AbstractListItem {

    public ArticleTeaserNoItemListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without attaching (false) and then added explicitly, so the
        // inflated root becomes the single child of this item.
        View view = inflater.inflate(R.layout.view_list_item_article_teaser_no_item, this, false);
        addView(view);
    }

    public static class ArticleTeaserNoItemListItemCocoon extends ListItemCocoon {
        public ArticleTeaserNoItemListItemCocoon(int position) { super(position); }

        public ListItemType getType() { return ListItemType.ARTICLE_TEASER_NO_ITEM_ITEM; }

        public View createListItem(Context context, View view, int position) {
            // A non-null view is returned unchanged without a cast or rebind, since every instance
            // shows the same static content.
            if (null == view) {
                view = new ArticleTeaserNoItemListItem(context);
            }
            return view;
        }
    }
}
