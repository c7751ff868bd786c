/*
 * Shows an article teaser in the depot list: a location label, a source-and-time meta line and the
 * headline, with the main layout opening the article. The cocoon keeps the teaser, and
 * createListItem reuses or builds the row and calls handleArticleTeaser.
 */
package de.pelreza.view.list.depot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class DepotArticleTeaserListItem extends AbstractListItem {

    public DepotArticleTeaserListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.list_item_depot_article_teaser, this, false));
    }

    /**
     * On null nothing is written and no listener is attached. Always returns false.
     */
    public boolean handleArticleTeaser(final ArticleTeaser teaser) {
        if (teaser != null) {
            // The label prefers the customer presentation's label when the presentation exists and
            // its label is filled. Otherwise it falls back to the kicker, so a presentation with
            // an empty label also shows the kicker.
            String lable = (teaser.getCustomerPresentation() != null && StringUtils.isFilled(teaser.getCustomerPresentation().getLable()) ? teaser.getCustomerPresentation().getLable() : teaser.getKicker());
            TextViewUtils.setText(this, R.id.tv_location, lable, R.string.default_text);
            // Combines source and date-time using the teaser_meta resource as pattern. How missing
            // values are handled is decided by StringUtils.concat.
            String meta = StringUtils.concat(
                    getResources().getString(R.string.teaser_meta),
                    null,
                    teaser.getSource(),
                    teaser.getDateTime());
            TextViewUtils.setText(this, R.id.tv_meta, meta, R.string.default_text);
            TextViewUtils.setText(this, R.id.tv_headline, teaser.getHeadline(), R.string.default_text);

            View mainLayout = ViewUtils.findViewById(this, R.id.ll_mainLayout);
            // The listener captures this teaser and opens it with the tapped view's context.
            ViewUtils.makeClickable(mainLayout, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    teaser.openIntent( v.getContext());
                }
            });
        }

        return false;
    }

    public static class DepotArticleTeaserListItemCocoon extends ListItemCocoon {

        private ArticleTeaser teaser;

        public DepotArticleTeaserListItemCocoon(int positionId, ArticleTeaser teaser) {
            super(positionId);
            this.teaser = teaser;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // Reuses the recycled view when given. The cast below throws ClassCastException if a
            // view of another class is passed in.
            if (view == null) {
                view = new DepotArticleTeaserListItem(context);
            }
            ((DepotArticleTeaserListItem) view).handleArticleTeaser(teaser);
            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.DEPOT_ARTICLE_TEASER_ITEM;
        }
    }
}
