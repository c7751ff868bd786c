/*
 * Shows one comment as a list row with its text and an attached item menu. The nested cocoon
 * stores the comment and, when the list asks for a view, creates or reuses a row and binds the
 * comment to it.
 */
package de.pelreza.view.list.watchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.depot.Comment;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class WatchlistCommentListItem extends AbstractListItem {

    public WatchlistCommentListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.list_item_watchlist_comment_item, this, false));
    }

    public boolean handle(Comment comment) {
        // A null comment leaves the row as it was; a non-null one sets the text and attaches the
        // menu for this comment.
        if (comment != null) {
            TextViewUtils.setText(this, R.id.depot_list_item_comment, comment.getText(), R.style.list_item_title_attributes);

            MenuUtils.attachDepotItemMenu(getContext(), ViewUtils.findViewById(this, R.id.watchlist_list_item_menu), comment);
        }
        // Always false, whether or not anything was bound.
        return false;
    }

    public static class WatchlistCommentListItemCocoon extends ListItemCocoon {

        private Comment comment;

        public WatchlistCommentListItemCocoon(int weight, Comment comment) {
            super(weight);
            this.comment = comment;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.WATCHLIST_COMMENT_ITEM;
        }

        @Override
        public View createListItem(Context context, View recycledView, int position) {
            // A new row is created only when none is recycled; a recycled one must be a
            // WatchlistCommentListItem for the cast below to succeed.
            if (recycledView == null) {
                recycledView = new WatchlistCommentListItem(context);
            }
            ((WatchlistCommentListItem) recycledView).handle(this.comment);
            return recycledView;
        }
    }
}
