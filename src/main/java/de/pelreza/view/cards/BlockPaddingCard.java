/*
 * Empty, transparent, shadowless card whose only job is to take up vertical space. The cocoon
 * carries a height for its list position, and bind passes it to setHeight, which replaces the
 * inner view's layout params.
 */
package de.pelreza.view.cards;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import de.pelreza.adapter.RecyclerViewCardAdapter;

public class BlockPaddingCard extends AbstractCard {

	public static class BlockPaddingCardCocoon extends RecyclerViewCocoon {

		private final int height;

		public BlockPaddingCardCocoon(int position, int height) {
			super(position);
			this.height = height;
		}

		@Override
		public void bind(CardViewHolder holder) {
			final BlockPaddingCard card = (BlockPaddingCard) holder.itemView;
			card.setHeight(height);
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.BLOCK_PADDING;
		}

	};

	private View padding;

	public BlockPaddingCard(Context context) {
		super(context);
		init();
	}

	private void init() {
		setShadow(false);
		setCardBackgroundResource(android.R.color.transparent);
		padding = new RelativeLayout(getContext());
		// Starts at height 0 and full parent width, so a card that has not been bound takes no
		// vertical space.
		padding.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0));
		addView(padding);
	}

	public void setHeight(int h) {
		// The value goes straight into layout params, so it is in pixels; setting new params also
		// makes the view lay itself out again.
		padding.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h));
	}

}
