/*
 * Shows one favourite quote as a list card. The nested cocoon holds the list id and quote model
 * for one entry. When the adapter binds a holder, the cocoon casts the holder's item view to this
 * card and fills it. Text comes straight from the model, and colours and the arrow icon come from
 * a Performance value derived from the quote. A tap opens the quote, while the menu button gets
 * favourite actions for its identifier.
 */
package de.pelreza.view.cards.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardFavoriteQuoteBinding;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.QuoteModel;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.cards.AbstractCard;

public class FavoriteQuoteCard extends AbstractCard {
	
	/**
	 * Inflated once in init and reused by every later bind of this recycled view.
	 */
	private ViewCardFavoriteQuoteBinding binding;

	public FavoriteQuoteCard(Context context) {
		super(context);
		init();
	}

	private void init() {
		useModernLayout();
		// Inflated without attaching to the parent, then added by hand so the layout root becomes
		// this card's only child.
		binding = ViewCardFavoriteQuoteBinding.inflate(LayoutInflater.from(getContext()), this, false);
		addView(binding.getRoot());
	}

	private void bind(final QuoteModel quote, int adapterPosition) {
		// Only adapter position 0 hides the divider, so the first card shows none while a card at
		// position 3 shows it.
		binding.divider.setVisibility(adapterPosition == 0 ? View.GONE : View.VISIBLE);

		// Each of the five text fields gets the non-breaking space string resource as its
		// fallback.
		TextViewUtils.setText(binding.quote.name, quote.getName(), R.string.string_nbsp);
		TextViewUtils.setText(binding.quote.price, quote.getPrice(), R.string.string_nbsp);
		TextViewUtils.setText(binding.quote.unit, quote.getPriceUnit(), R.string.string_nbsp);
		TextViewUtils.setText(binding.quote.pct, quote.getPerformancePct(), R.string.string_nbsp);
		TextViewUtils.setText(binding.quote.abs, quote.getPerformanceAbs(), R.string.string_nbsp);

		final Performance perf = ApiModelUtils.getPerformanceFor(quote);
		// When no performance can be derived, the text colours and the arrow are not touched in
		// this bind.
		if (perf != null) {
			final Performance.NineStarValue starValue = perf.getNineStarValue();
			// Percent and absolute figures both use the star value's background colour as text
			// colour, so they always match.
			ColorUtils.setTextColor(binding.quote.pct, starValue.getBackgroundColorResId());
			ColorUtils.setTextColor(binding.quote.abs, starValue.getBackgroundColorResId());
			ImageViewUtils.setImageResource(this, binding.quote.arrow.getId(),
					perf.getImageDrawableResId(getContext(), starValue), perf);
		}

		// The menu's identifier pairs the quote identifier with its market code.
		MenuUtils.attachInstrumentFavMenu(getContext(), binding.quote.btnMenu,
				Identifier.create(quote.getIdentifier(), quote.getCodeMarket()));

		// The listener is replaced on every bind, so it captures the quote currently shown.
		binding.getRoot().setOnClickListener((v) -> ApiModelUtils.openIntent(getContext(), quote));
	}
	
	public static class FavoriteQuoteCardCocoon extends RecyclerViewCocoon {
		private final long id;
		private final QuoteModel quote;

		public FavoriteQuoteCardCocoon(int position, long id, QuoteModel quote) {
			super(position);
			this.id = id;
			this.quote = quote;
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.FAVORITE_QUOTE;
		}

		@Override
		public long getId() {
			return id;
		}

		@Override
		public void bind(CardViewHolder holder) {
			// Runs the base bind first, then passes the holder's current adapter position, which
			// drives the divider rule.
			super.bind(holder);
			((FavoriteQuoteCard) holder.itemView).bind(quote, holder.getAdapterPosition());
		}

	}

}
