/*
 * Shows a depot comment inside a sortable RecyclerView list. The cocoon binds by casting the
 * holder's item view to this class and calling handle. It also supplies a DepotSortOrderItem built
 * from the comment's position id.
 */
package de.pelreza.view.list.depot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.enums.DepotSortOrderType;
import de.pelreza.model.depot.Comment;
import de.pelreza.model.depot.DepotSortOrderItem;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class DepotSortCommentListItem extends AbstractListItem {

    public DepotSortCommentListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.list_item_depot_sort_comment, this, false));
    }

    public boolean handle(final Comment comment) {
        // The shadow is switched off before the null check, so it is off even when no comment is
        // given.
        setShadow(false);

        if (comment != null) {
            // Uses the overload without a fallback resource.
            TextViewUtils.setText(this, R.id.tv_text, comment.getText());
        }

        return false;
    }

    public static class DepotSortCommentListItemCocoon extends SortRecyclerViewCocoon {

        private Comment comment;

        public DepotSortCommentListItemCocoon(int positionId, Comment comment) {
            super(positionId);
            this.comment = comment;
        }

        /**
         * Expects the holder's item view to be a DepotSortCommentListItem; any other view makes
         * the cast throw ClassCastException.
         */
        @SuppressLint("Assert")
        @Override
        public void bind(ListViewHolder listViewHolder) {
            ((DepotSortCommentListItem) listViewHolder.itemView).handle(comment);
        }


        @Override
        public ListItemType getType() {
            return ListItemType.DEPOT_COMMENT_ITEM;
        }

        @Override
        public DepotSortOrderItem getSortOrderItem() {
            // A sort entry is built only when both the comment and its position id exist. It uses
            // type C by enum name, a null middle value and the id as text, so id 42 gives ("C",
            // null, "42"). Otherwise the superclass entry is returned.
            if (comment != null && comment.getIdPosition() != null) {
                return new DepotSortOrderItem(DepotSortOrderType.C.name(), null, String.valueOf(comment.getIdPosition()));
            }
            return super.getSortOrderItem();
        }
    }
}
