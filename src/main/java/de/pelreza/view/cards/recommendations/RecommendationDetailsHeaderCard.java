/*
 * Shows the premium landing page header as a card without card styling. Text, subtext and photo
 * come from the header model and sit over an overlay container. The overlay's background is the
 * model's colour or a grey fallback. The cocoon holds the header and card position and passes both
 * to the card after the base bind.
 */
package de.pelreza.view.cards.recommendations;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardRecommendationDetailsHeaderBinding;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.view.cards.AbstractCard;

public class RecommendationDetailsHeaderCard extends AbstractCard {

	private ViewCardRecommendationDetailsHeaderBinding binding;

	public RecommendationDetailsHeaderCard(Context context) {
		super(context);
		init();
	}

	private void init() {
		// Card styling is disabled before the layout is inflated and added.
		disableCardStyle();
		binding = ViewCardRecommendationDetailsHeaderBinding.inflate(LayoutInflater.from(getContext()), this, false);
		addView(binding.getRoot());
	}

	private void bind(PremiumLandingPageHeaderModel header, CardPosition cardPosition) {
		binding.inclPremiumHeader.text.setText(header.getText());
		binding.inclPremiumHeader.subtext.setText(header.getSubtext());
		// The photo is always loaded, with no hide-on-missing variant as in the teaser cards.
		ImageViewUtils.load(binding.inclPremiumHeader.image, header.getPhoto());
		// A null background colour falls back to the grey_40 resource, so the overlay gets a
		// colour on every bind.
		if (header.getBackgroundColor() != null) {
			binding.inclPremiumHeader.overlayContainer.setBackgroundColor(header.getBackgroundColor());
		} else {
			binding.inclPremiumHeader.overlayContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_40));
		}
		// Spacing is applied last, with no separator view.
		setPositionSpecificLayout(binding.card, null, cardPosition, R.dimen.DIST_1x);
	}

	public static class RecommendationDetailsHeaderCardCocoon extends RecyclerViewCocoon {
		private final PremiumLandingPageHeaderModel header;

		public RecommendationDetailsHeaderCardCocoon(int position, PremiumLandingPageHeaderModel header, CardPosition cardPosition) {
			super(position, cardPosition);
			this.header = header;
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.RECOMMENDATION_DETAILS_HEADER;
		}

		@Override
		public void bind(CardViewHolder holder) {
			// The base bind runs first, then the stored header and position are handed to the
			// card.
			super.bind(holder);
			((RecommendationDetailsHeaderCard) holder.itemView).bind(header, cardPosition);
		}

	}

}
