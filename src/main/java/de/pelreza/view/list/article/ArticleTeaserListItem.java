/*
 * Renders one article teaser row with source and date, kicker, headline, abstract and photo, and
 * makes the whole row open the teaser when tapped. Two handleArticleTeaser overloads fill the same
 * views, one from the web API model and one from the ArticleTeaser model. Each model has its own
 * cocoon. The convertView-based cocoon creates or reuses the row and fills it from an
 * ArticleTeaser. The RecyclerView cocoon fills an existing holder view from an ArticleTeaserModel.
 */
package de.pelreza.view.list.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemArticleTeaserBinding;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class ArticleTeaserListItem extends AbstractListItem {
    private ViewListItemArticleTeaserBinding binding;

    public ArticleTeaserListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        binding = ViewListItemArticleTeaserBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    /**
     * A null teaser clears the view, so a recycled item shows none of the previous teaser's
     * content.
     */
    public void handleArticleTeaser(final ArticleTeaserModel teaser) {
        if (teaser != null) {
            // The source line joins the source name and the datetime with the bullet separator
            // resource.
            TextViewUtils.setText(this,
                    R.id.source_date,
                    StringUtils.concat(
                            getResources().getString(R.string.string_bullet_sep),
                            null,
                            teaser.getSourceName(),
                            teaser.getDatetime()
                    ),
                    R.string.string_empty
            );

            teaser.getCustomerPresentation();
            // The kicker slot prefers the customer presentation label over the article kicker, and
            // getCustomerPresentation() must be non-null here. With a filled label and a filled
            // kicker, the label is shown. With an empty label, the kicker is shown. With both
            // empty, setGone is called with false instead of true.
            if (StringUtils.isFilled(teaser.getCustomerPresentation().getLabel())) {
                TextViewUtils.setText(this, R.id.kicker, teaser.getCustomerPresentation().getLabel());
                ViewUtils.setGone(this, R.id.kicker, true);
            } else if (StringUtils.isFilled(teaser.getKicker())) {
                TextViewUtils.setText(this, R.id.kicker, teaser.getKicker(), R.string.string_empty);
                ViewUtils.setGone(this, R.id.kicker, true);
            } else {
                ViewUtils.setGone(this, R.id.kicker, false);
            }

            TextViewUtils.setText(this, R.id.headline, teaser.getHeadline(), R.string.string_empty);
            TextViewUtils.setText(this, R.id.abstrct, teaser.getTeaserAbstract(), R.string.string_empty);

            ImageViewUtils.loadOrGone((ImageView) findViewById(R.id.image), teaser.getTeaserPhoto());

            // The click handler captures this teaser, so rebinding a recycled row replaces the tap
            // target with the new teaser.
            ViewUtils.makeClickable(binding.getRoot(), view -> ApiModelUtils.openIntent(getContext(), teaser));
        } else {
            TextViewUtils.setText(this, R.id.source_date, "", R.string.string_empty);
            ViewUtils.setGone(this, R.id.kicker, false);
            TextViewUtils.setText(this, R.id.headline, "", R.string.string_empty);
            TextViewUtils.setText(this, R.id.abstrct, "", R.string.string_empty);
            ((ImageView) findViewById(R.id.image)).setImageDrawable(null);
            // Removing the listener and clearing clickable together stop a tap on the emptied row
            // from opening the teaser that row showed before.
            binding.getRoot().setOnClickListener(null);
            binding.getRoot().setClickable(false);
        }
    }

    /**
     * The same row for a teaser of the JSON model (partner article lists): source and date, kicker,
     * headline, abstract and photo; a tap opens the teaser.
     */
    public void handleArticleTeaser(final ArticleTeaser teaser) {
        if (teaser != null) {
            TextViewUtils.setText(this, R.id.source_date, StringUtils.concat(getResources().getString(R.string.string_bullet_sep), null,
                    teaser.getSource(), teaser.getDateTime()), R.string.string_empty);
            TextViewUtils.setText(this, R.id.kicker, teaser.getKicker(), R.string.string_empty);
            // The kicker text is set even when it is empty; the view's visibility flag then
            // follows whether the kicker is filled.
            ViewUtils.setGone(this, R.id.kicker, StringUtils.isFilled(teaser.getKicker()));
            TextViewUtils.setText(this, R.id.headline, teaser.getHeadline(), R.string.string_empty);
            TextViewUtils.setText(this, R.id.abstrct, teaser.getTeaserAbstract(), R.string.string_empty);
            ImageViewUtils.load((ImageView) findViewById(R.id.image), teaser.getTeaserPhoto());
            ViewUtils.makeClickable(binding.getRoot(), view -> teaser.openIntent(view.getContext()));
        }
    }

    /**
     * Cocoon for convertView-based adapters, holding an ArticleTeaser of the JSON model.
     */
    public static class ArticleTeaserListItemCocoon extends ListItemCocoon {
        private final ArticleTeaser teaser;

        public ArticleTeaserListItemCocoon(final int position, final ArticleTeaser teaser) {
            super(position);
            this.teaser = teaser;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.ARTICLE_TEASER_ITEM;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // A null view gets a new row. A reused view must already be an ArticleTeaserListItem
            // for the cast below. Either way, the row is refilled with this cocoon's teaser.
            if (view == null) {
                view = new ArticleTeaserListItem(context);
            }
            ((ArticleTeaserListItem) view).handleArticleTeaser(teaser);
            return view;
        }
    }

    /**
     * RecyclerView cocoon holding the web API teaser model. It reports the same
     * ARTICLE_TEASER_ITEM type as the cocoon above.
     */
    public static class ArticleTeaserRecyclerListItemCocoon extends RecyclerViewCocoon {
        private final ArticleTeaserModel teaser;

        /**
         * teaser may be null; handleArticleTeaser then clears the row.
         */
        public ArticleTeaserRecyclerListItemCocoon(final int position, final ArticleTeaserModel teaser) {
            super(position);
            this.teaser = teaser;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.ARTICLE_TEASER_ITEM;
        }

        /**
         * bind casts the holder view to ArticleTeaserListItem and refills it, which overwrites or
         * clears whatever an earlier bind left there.
         */
        @Override
        public void bind(final ListViewHolder viewHolder) {
            ((ArticleTeaserListItem) viewHolder.itemView).handleArticleTeaser(teaser);
        }
    }


}
