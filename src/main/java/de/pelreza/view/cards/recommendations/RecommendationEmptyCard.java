/*
 * Builds a flat recommendation card with no shadow and a transparent background, plus a cocoon
 * that tells the RecyclerView adapter to use the RECOMMENDATION_EMPTY view type; the cocoon
 * carries no data, so binding leaves the card as inflated.
 */
package de.pelreza.view.cards.recommendations;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardRecommendationEmptyBinding;
import de.pelreza.view.cards.AbstractCard;

public class RecommendationEmptyCard extends AbstractCard {

    public RecommendationEmptyCard(final Context context) {
        super(context);
        init();
    }

    private void init() {
        setShadow(false);
        setCardBackgroundResource(android.R.color.transparent);
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // the card's child exactly once.
        ViewCardRecommendationEmptyBinding binding = ViewCardRecommendationEmptyBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    public static class RecommendationEmptyCardCocoon extends RecyclerViewCocoon {

        public RecommendationEmptyCardCocoon(final int cocoonPosition) {
            super(cocoonPosition);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.RECOMMENDATION_EMPTY;
        }

        @Override
        public void bind(CardViewHolder cardViewHolder) {
        }
    }
}
