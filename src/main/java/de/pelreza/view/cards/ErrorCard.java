/*
 * Transparent, shadowless card that shows an error text taken from its cocoon, registered under
 * the adapter's recommendation error type.
 */
package de.pelreza.view.cards;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardRecommendationErrorBinding;

public class ErrorCard extends AbstractCard {

	public static class ErrorCardCocoon extends RecyclerViewCocoon {

		private final String text;

		public ErrorCardCocoon(int position, String text) {
			super(position);
			this.text = text;
		}

		@Override
		public void bind(CardViewHolder holder) {
			final ErrorCard card = (ErrorCard) holder.itemView;
			// The card's bind is private but reachable here because the cocoon is nested in
			// ErrorCard; the text is set as given, so a null string leaves the view with no text.
			card.bind(text);
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.RECOMMENDATION_ERROR;
		}

	}

	private ViewCardRecommendationErrorBinding binding;

	public ErrorCard(Context context) {
		super(context);
		init();
	}

	private void init() {
		setShadow(false);
		setCardBackgroundResource(android.R.color.transparent);

		binding = ViewCardRecommendationErrorBinding.inflate(LayoutInflater.from(getContext()), this, false);
		addView(binding.getRoot());
	}

	private void bind(String text) {
		binding.text.setText(text);
	}

}
