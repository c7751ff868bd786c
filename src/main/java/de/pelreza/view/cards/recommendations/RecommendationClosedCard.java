/*
 * Renders a closed recommendation. The quote row shows the buy price and date, and the performance
 * row shows the sell date, sell performance and sell price. The header, side bar and card
 * background are coloured from the recommendation. The cocoon carries the model, premium
 * configuration, card position and listener, and its bind hands all four to the card. Tapping the
 * card opens the underlying instrument.
 */
package de.pelreza.view.cards.recommendations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardRecommendationClosedBinding;
import de.pelreza.models.webapi.model.v1.premium.RecommendationModel;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.cards.AbstractCard;

public class RecommendationClosedCard extends AbstractCard {

	private ViewCardRecommendationClosedBinding binding;

	public RecommendationClosedCard(Context context) {
		super(context);
		init();
	}

	private void init() {
		useOwnCardLayout();
		binding = ViewCardRecommendationClosedBinding.inflate(LayoutInflater.from(getContext()), this, false);
		addView(binding.getRoot());
	}

	private void handleRecommendation(RecommendationModel recommendation, LocalPremiumConfiguration premiumConfiguration, CardPosition cardPosition, RecommendationCardListener callback) {
		// Margins and the separator depend on where the card sits in its group, with DIST_1x as
		// the spacing resource.
		setPositionSpecificLayout(binding.card, binding.separator, cardPosition, R.dimen.DIST_1x);

		// The third and last flags are fixed to false, so this header never runs in dossier mode.
		binding.header.bind(recommendation, premiumConfiguration, false, callback, false);

		// The bar colour is a resource id resolved here, while the card background helper returns
		// a ready colour.
		binding.bar.setBackgroundColor(ContextCompat.getColor(getContext(), ApiModelUtils.getIndicatorColorForRecommendation(recommendation)));
		binding.card.setCardBackgroundColor(ApiModelUtils.getCardColorForRecommendation(this, recommendation));

		binding.quoteRow.price.setText(recommendation.getPriceBuy());
		binding.quoteRow.quoteDate.setText(recommendation.getDatetimeBuy());
		// The quote row always carries the buy label; the performance row below is relabelled for
		// the sale.
		binding.quoteRow.quoteType.setText(R.string.recommendations_label_quote_buy);

		binding.performanceRow.mainlabel.setText(R.string.recommendations_label_quote_sell);
		binding.performanceRow.sublabel.setText(recommendation.getDatetimeSell());
		binding.performanceRow.performance.setText(recommendation.getPerformanceSell());
		// A sell performance of zero or more shows green, and anything negative shows red, so
		// breaking even at 0 is green.
		if (recommendation.getPerformanceSellR() >= 0) {
			binding.performanceRow.performance.setTextColor(ContextCompat.getColor(getContext(), R.color.green_regular));
		} else {
			binding.performanceRow.performance.setTextColor(ContextCompat.getColor(getContext(), R.color.red_regular));
		}

		binding.performanceRow.price.setText(recommendation.getPriceSell());
		// Units are only set when a price model exists, and both rows then show the same short
		// unit.
		if (recommendation.getPriceModel() != null) {
			binding.quoteRow.priceUnit.setText(recommendation.getPriceModel().getPriceUnitShort());
			binding.performanceRow.priceUnit.setText(recommendation.getPriceModel().getPriceUnitShort());
		}

		binding.getRoot().setOnClickListener((v) -> {
			ApiModelUtils.openIntent(getContext(), recommendation.getInstrument(), false);
		});
	}

	/**
	 * Holds one closed recommendation entry. The card position goes to the base cocoon and is read
	 * back as cardPosition in bind.
	 */
	public static class RecommendationClosedCardCocoon extends RecyclerViewCocoon {
		private final RecommendationModel recommendation;
		private final LocalPremiumConfiguration premiumConfiguration;
		private final RecommendationCardListener listener;

		public RecommendationClosedCardCocoon(int position, RecommendationModel recommendation, LocalPremiumConfiguration premiumConfiguration, CardPosition cardPosition, RecommendationCardListener listener) {
			super(position, cardPosition);
			this.recommendation = recommendation;
			this.premiumConfiguration = premiumConfiguration;
			this.listener = listener;
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.RECOMMENDATION_CLOSED;
		}

		@Override
		public void bind(CardViewHolder holder) {
			((RecommendationClosedCard) holder.itemView).handleRecommendation(recommendation, premiumConfiguration, this.cardPosition, listener);
		}

	}

}
