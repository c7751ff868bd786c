/*
 * Shows one favourite article teaser as a list card, with kicker, headline, a joined
 * source-and-date line and an optional photo. The nested cocoon keeps the id and teaser for one
 * entry and fills the card when the adapter binds a holder. The reading history decides the look:
 * unread articles appear in colour, read ones in monochrome. A tap opens the article.
 */
package de.pelreza.view.cards.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardFavoriteTeaserBinding;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.sqlite.HistoryHelper;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.cards.AbstractCard;

public class FavoriteTeaserCard extends AbstractCard {

    /**
     * Set once in init and reused for every bind of this recycled card.
     */
    private ViewCardFavoriteTeaserBinding binding;

    public FavoriteTeaserCard(Context context) {
        super(context);
        init();
    }

    private void init() {
        useModernLayout();
        binding = ViewCardFavoriteTeaserBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    private void bind(final ArticleTeaserModel teaser, int adapterPosition) {
        // Only the card at adapter position 0 hides its divider.
        binding.divider.setVisibility(adapterPosition == 0 ? View.GONE : View.VISIBLE);

        binding.teaser.kicker.setText(teaser.getKicker());
        binding.teaser.headline.setText(teaser.getHeadline());

        // Source name and datetime are joined into one line with the bullet separator resource.
        final String sourceDate = StringUtils.concat(
                getResources().getString(R.string.string_bullet_sep),
                null,
                teaser.getSourceName(),
                teaser.getDatetime()
        );
        binding.teaser.sourceDate.setText(sourceDate);

        // Loads the teaser photo, or hides the image view as the helper's name says.
        ImageViewUtils.loadOrGone(binding.teaser.image, teaser.getTeaserPhoto());

        // An article counts as new unless the history store holds an entry for its identifier that
        // is marked read.
        final boolean articleIsNew = !HistoryHelper.getInstance().historyEntryExistsAndIsReadByIdentifier(teaser.getIdentifier(), null);
        // Both branches set the look, so a recycled card never keeps the previous article's
        // colouring.
        if (articleIsNew){
            ViewUtils.makeViewColored(binding.getRoot());
        } else {
            ViewUtils.makeViewMonochrome(binding.getRoot());
        }

        // Replaced on every bind so the tap opens the teaser currently shown.
        binding.getRoot().setOnClickListener((v) -> ApiModelUtils.openIntent(getContext(), teaser));
    }

    public static class FavoriteTeaserCardCocoon extends RecyclerViewCocoon {
        private final long id;
        private final ArticleTeaserModel teaser;

        public FavoriteTeaserCardCocoon(int position, long id, ArticleTeaserModel teaser) {
            super(position);
            this.id = id;
            this.teaser = teaser;
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.FAVORITE_TEASER;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public void bind(CardViewHolder holder) {
            // Calls the base bind before filling the card with the holder's adapter position.
            super.bind(holder);
            ((FavoriteTeaserCard) holder.itemView).bind(teaser, holder.getAdapterPosition());
        }

    }

}
