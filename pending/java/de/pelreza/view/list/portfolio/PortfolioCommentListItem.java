/*
 * Shows a depot comment as a list row with its text and the depot item menu. The cocoon keeps the
 * Comment, and createListItem reuses or builds the row and then calls handle. handle fills the
 * text and attaches the menu for that comment.
 */
package de.pelreza.view.list.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.depot.Comment;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class PortfolioCommentListItem extends AbstractListItem {

    public PortfolioCommentListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.list_item_portfolio_comment, this, false));
    }

    /**
     * A null comment leaves the row as it was, text and menu included. Always returns false.
     */
    public boolean handle(final Comment comment) {
        if (comment != null) {
            TextViewUtils.setText(this, R.id.tv_text, comment.getText(), R.string.default_text);
            MenuUtils.attachDepotItemMenu(getContext(), ViewUtils.findViewById(this, R.id.zoneDepotMenu), comment);
        }

        return false;
    }

    public static class PortfolioCommentListItemCocoon extends ListItemCocoon {

        private Comment comment;

        public PortfolioCommentListItemCocoon(int positionId, Comment comment) {
            super(positionId);
            this.comment = comment;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // Reuses the recycled view when given. The cast below throws ClassCastException if a
            // view of another class is passed in.
            if (view == null) {
                view = new PortfolioCommentListItem(context);
            }
            ((PortfolioCommentListItem) view).handle(comment);
            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PORTFOLIO_COMMENT_ITEM;
        }
    }
}
