/*
 * Inflates the message layout through view binding in the constructor and fills it when the
 * adapter binds a MessageCardCocoon. That cocoon holds the headline and message for its list
 * position and passes both to handle.
 */
package de.pelreza.view.cards;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardMessageBinding;

/**
 * A card with a headline and a message (MESSAGE type).
 */
public class MessageCard extends AbstractCard {

	private ViewCardMessageBinding binding;

	public MessageCard(Context context) {
		super(context);
		init();
	}

	private void init() {
		binding = ViewCardMessageBinding.inflate(LayoutInflater.from(getContext()), this, false);
		addView(binding.getRoot());
	}

	/**
	 * Sets both texts on every call, so a recycled card never keeps a previous headline or
	 * message.
	 */
	public void handle(final String headline, final String message) {
		binding.headline.setText(headline);
		binding.message.setText(message);
	}

	public static class MessageCardCocoon extends RecyclerViewCocoon {
		private final String headline;
		private final String message;

		public MessageCardCocoon(final int position, final String headline, final String message) {
			super(position);
			this.headline = headline;
			this.message = message;
		}

		@Override
		public void bind(final CardViewHolder holder) {
			((MessageCard) holder.itemView).handle(headline, message);
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.MESSAGE;
		}
	}
}
