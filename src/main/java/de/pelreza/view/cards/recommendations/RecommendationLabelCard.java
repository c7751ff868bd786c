/*
 * Shows an optional text label as a flat recommendation card with no shadow, no divider and a
 * transparent background. The cocoon holds the label string with its position, and on bind hands
 * that label to the card held by the view holder.
 */
package de.pelreza.view.cards.recommendations;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardRecommendationLabelBinding;
import de.pelreza.view.cards.AbstractCard;

public class RecommendationLabelCard extends AbstractCard {

    private ViewCardRecommendationLabelBinding binding;

    public RecommendationLabelCard(final Context context) {
        super(context);
        init();
    }

    private void init() {
        setShadow(false);
        setDivider(false);
        setCardBackgroundResource(android.R.color.transparent);
        binding = ViewCardRecommendationLabelBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * A null or empty label hides the text view with GONE so it takes no space; any other label
     * makes it visible and sets the text.
     */
    private void handleLabel(final String label) {
        if (!TextUtils.isEmpty(label)) {
            binding.label.setVisibility(View.VISIBLE);
            binding.label.setText(label);
        } else {
            binding.label.setVisibility(View.GONE);
        }
    }

    public static class RecommendationLabelCardCocoon extends RecyclerViewCocoon {

        private final String label;

        public RecommendationLabelCardCocoon(final int cocoonPosition, final String label) {
            super(cocoonPosition);
            this.label = label;
        }

        @Override
        public void bind(CardViewHolder cardViewHolder) {
            // Assumes the holder's item view is a RecommendationLabelCard; a holder built for
            // another card class would throw ClassCastException here.
            RecommendationLabelCard rlc = ((RecommendationLabelCard) cardViewHolder.itemView);
            rlc.handleLabel(label);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.RECOMMENDATION_LABEL;
        }
    }
}
