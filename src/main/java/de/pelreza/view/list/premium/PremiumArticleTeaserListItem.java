/*
 * A small teaser card for a premium article, showing a kicker line built from the publication time
 * and the kicker, a headline and an image, with a tap opening the article. The cocoon holds one
 * ArticleTeaserModel and, when bound in a RecyclerView, casts the holder's item view to this class
 * and calls bind.
 */
package de.pelreza.view.list.premium;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.databinding.ViewCardTeaserArticleInternalSmallBinding;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class PremiumArticleTeaserListItem extends AbstractListItem {

    private ViewCardTeaserArticleInternalSmallBinding binding;

    public PremiumArticleTeaserListItem(final Context context){
        super(context);
        init();
    }

    private void init(){
        binding = ViewCardTeaserArticleInternalSmallBinding.inflate(LayoutInflater.from(getContext()), this, false);
        this.addView(binding.getRoot());
    }

    public void bind(final ArticleTeaserModel teaser){

        // publicationTime is reused for the whole kicker line. If both values are filled, they are
        // joined with the hyphen separator resource; if only the kicker is filled, the kicker is
        // used; if only the time is filled, the time is kept; if both are empty, it becomes null.
        String publicationTime = teaser.getDatetime();
        final String kicker = teaser.getKicker();

        if(StringUtils.isFilled(publicationTime) && StringUtils.isFilled(kicker)){
            publicationTime = StringUtils.concat(getContext().getResources().getString(R.string.string_hyphen_sep), null, publicationTime, kicker);
        }

        else if (!StringUtils.isFilled(publicationTime)){
            if(StringUtils.isFilled(kicker)){
                publicationTime = kicker;
            } else {
                publicationTime = null;
            }
        }

        // A null line hides the kicker with GONE, so it takes up no space.
        if(publicationTime != null){
            binding.teaser.kicker.setText(publicationTime);

            binding.teaser.kicker.setVisibility(View.VISIBLE);
        } else {
            binding.teaser.kicker.setVisibility(View.GONE);
        }


        // An empty or null headline is hidden in the same way.
        if(!TextUtils.isEmpty(teaser.getHeadline())) {
            binding.teaser.headline.setText(teaser.getHeadline());

            binding.teaser.headline.setVisibility(View.VISIBLE);
        } else {
            binding.teaser.headline.setVisibility(View.GONE);
        }

        // loadOrGone is used so that a card without a teaser photo does not keep an empty image
        // area.
        ImageViewUtils.loadOrGone(binding.teaser.image, teaser.getTeaserPhoto());

        // The click listener is set on each bind, so a reused card opens the teaser bound most
        // recently.
        ViewUtils.makeClickable(binding.teaser.articleContainer, view -> ApiModelUtils.openIntent(getContext(), teaser));
    }

    public static class PremiumArticleTeaserListItemCocoon extends RecyclerViewCocoon {

        private final ArticleTeaserModel teaser;

        public PremiumArticleTeaserListItemCocoon(int pos, ArticleTeaserModel teaser) {
            super(pos);
            this.teaser = teaser;
        }

        @Override
        public void bind(ListViewHolder holder) {
            // The cast requires that the holder was created with this class.
            final PremiumArticleTeaserListItem view = (PremiumArticleTeaserListItem) holder.itemView;

            view.bind(teaser);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_ARTICLE_TEASER_ITEM;
        }
    }

}
