/*
 * Renders an open recommendation in detail. It shows the buy price and date, the current
 * performance and price, optional upper and lower limits with a graphic placing the current price
 * between them, and the latest action with its icon and label. Two cocoons feed the same card.
 * They differ only in the inDossier flag that reaches the header. Each optional value has an
 * explicit fallback branch, so a recycled card is fully reset.
 */
package de.pelreza.view.cards.recommendations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardRecommendationDetailsBinding;
import de.pelreza.models.webapi.model.v1.premium.RecommendationModel;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.cards.AbstractCard;

import java.util.Locale;

public class RecommendationDefaultCard extends AbstractCard {

	private ViewCardRecommendationDetailsBinding binding;

	public RecommendationDefaultCard(Context context) {
		super(context);
		init();
	}

	private void init() {
		useOwnCardLayout();
		binding = ViewCardRecommendationDetailsBinding.inflate(LayoutInflater.from(getContext()), this, false);
		addView(binding.getRoot());
	}

	private void handleRecommendation(RecommendationModel recommendation, LocalPremiumConfiguration premiumConfiguration, CardPosition cardPosition, RecommendationCardListener callback, boolean inDossier) {
		// Spacing and separator follow the card's position in its group.
		setPositionSpecificLayout(binding.card, binding.separator, cardPosition, R.dimen.DIST_1x);

		// inDossier comes straight from the cocoon: false for the plain cocoon, true for the
		// dossier one.
		binding.header.bind(recommendation, premiumConfiguration, false, callback, inDossier);

		binding.bar.setBackgroundColor(ContextCompat.getColor(getContext(), ApiModelUtils.getIndicatorColorForRecommendation(recommendation)));
		binding.card.setCardBackgroundColor(ApiModelUtils.getCardColorForRecommendation(this, recommendation));

		binding.quoteRow.price.setText(recommendation.getPriceBuy());
		binding.quoteRow.quoteDate.setText(recommendation.getDatetimeBuy());
		binding.quoteRow.quoteType.setText(R.string.recommendations_label_quote_buy);

		binding.performanceRow.mainlabel.setText(R.string.recommendations_label_current);
		// Unlike the closed card, there is no sell date, so the sublabel is hidden.
		binding.performanceRow.sublabel.setVisibility(View.GONE);

		// A missing numeric performance shows a hyphen in the primary-80 text colour. When it is
		// present, 0 or more is green and below 0 is red.
		if (recommendation.getPerformanceCurrentR() != null) {
			binding.performanceRow.performance.setText(recommendation.getPerformanceCurrent());
			if (recommendation.getPerformanceCurrentR() >= 0) {
				binding.performanceRow.performance.setTextColor(ContextCompat.getColor(getContext(), R.color.green_regular));
			} else {
				binding.performanceRow.performance.setTextColor(ContextCompat.getColor(getContext(), R.color.red_regular));
			}
		} else {
			binding.performanceRow.performance.setText(R.string.string_hyphen);
			binding.performanceRow.performance.setTextColor(MaterialColors.getColor(this, R.attr.textColorPrimary80));
		}

		// Without a price model, both units are cleared and the current price shows a hyphen.
		if (recommendation.getPriceModel() != null) {
			binding.quoteRow.priceUnit.setText(recommendation.getPriceModel().getPriceUnitShort());
			binding.performanceRow.price.setText(recommendation.getPriceModel().getPrice());
			binding.performanceRow.priceUnit.setText(recommendation.getPriceModel().getPriceUnitShort());
		} else {
			binding.quoteRow.priceUnit.setText(null);
			binding.performanceRow.price.setText(R.string.string_hyphen);
			binding.performanceRow.priceUnit.setText(null);
		}

		// The limits row appears when at least one limit exists. A missing side becomes INVISIBLE
		// rather than GONE, so it still takes up its space.
		if (recommendation.getLowerLimit() != null || recommendation.getUpperLimit() != null) {
			binding.limitsRow.getRoot().setVisibility(View.VISIBLE);

			if (recommendation.getUpperLimit() != null) {
				// The German locale groups thousands with dots and uses a decimal comma, so 1234.5
				// becomes 1.234,50.
				binding.limitsRow.limitHigh.setText(String.format(Locale.GERMANY, "%1$,.2f", recommendation.getUpperLimit()));
				binding.limitsRow.limitHigh.setVisibility(View.VISIBLE);
			} else {
				binding.limitsRow.limitHigh.setVisibility(View.INVISIBLE);
			}

			if (recommendation.getLowerLimit() != null) {
				binding.limitsRow.limitLow.setText(String.format(Locale.GERMANY, "%1$,.2f", recommendation.getLowerLimit()));
				binding.limitsRow.limitLow.setVisibility(View.VISIBLE);
			} else {
				binding.limitsRow.limitLow.setVisibility(View.INVISIBLE);
			}

			// The limits row reuses a layout with price fields, which are hidden here because the
			// price already shows in the performance row.
			binding.limitsRow.price.setVisibility(View.GONE);
			binding.limitsRow.priceUnit.setVisibility(View.GONE);

			// The graphic only gets values when a current price exists, and either limit may still
			// be null when passed in.
			if (recommendation.getPriceModel() != null) {
				binding.limitsRow.drawableLimits.setValues(
						recommendation.getLowerLimit(),
						recommendation.getUpperLimit(),
						recommendation.getPriceModel().getPriceValue());
			}
		} else {
			binding.limitsRow.getRoot().setVisibility(View.GONE);
		}

		binding.recommendationRow.recommendationDate.setText(recommendation.getDatetimeLastChange());
		// The icon and label are both looked up from the same recommendation action.
		binding.recommendationRow.recommendationTypeIcon.setImageResource(ApiModelUtils.getImageResourceForRecommendationAction(recommendation.getRecommendationAction()));
		binding.recommendationRow.recommendationTypeLabel.setText(ApiModelUtils.getStringResourceForRecommendationAction(recommendation.getRecommendationAction()));

		binding.getRoot().setOnClickListener((v) -> {
			ApiModelUtils.openIntent(getContext(), recommendation.getInstrument(), false);
		});
	}

	/**
	 * The fields are protected so the dossier subclass can reuse them in its own bind.
	 */
	public static class RecommendationDefaultCardCocoon extends RecyclerViewCocoon {
		protected RecommendationModel recommendation;
		protected LocalPremiumConfiguration premiumConfiguration;
		protected RecommendationCardListener listener;

		public RecommendationDefaultCardCocoon(int position, RecommendationModel recommendation, LocalPremiumConfiguration premiumConfiguration, CardPosition cardPosition, RecommendationCardListener listener) {
			super(position, cardPosition);
			this.recommendation = recommendation;
			this.premiumConfiguration = premiumConfiguration;
			this.listener = listener;
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.RECOMMENDATION_DETAILS;
		}

		@Override
		public void bind(CardViewHolder holder) {
			((RecommendationDefaultCard) holder.itemView).handleRecommendation(recommendation, premiumConfiguration, this.cardPosition, listener, false);
		}

	}

	/**
	 * Differs from its parent only by passing true for inDossier. getType is inherited, so both
	 * cocoons use the same RECOMMENDATION_DETAILS card.
	 */
	public static class RecommendationDefaultDossierCardCocoon extends RecommendationDefaultCardCocoon {

		public RecommendationDefaultDossierCardCocoon(int position, RecommendationModel recommendation, LocalPremiumConfiguration premiumConfiguration, CardPosition cardPosition, RecommendationCardListener listener) {
			super(position, recommendation, premiumConfiguration, cardPosition, listener);
		}

		@Override
		public void bind(CardViewHolder holder) {
			((RecommendationDefaultCard) holder.itemView).handleRecommendation(recommendation, premiumConfiguration, this.cardPosition, listener, true);
		}

	}

}
