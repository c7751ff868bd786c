/*
 * Shows an index's count of top, flop and constituent members in three right-aligned text fields.
 * The nested cocoon keeps a position and a TopFlopInfo and passes it to handle when the adapter
 * binds the card.
 */
package de.pelreza.view.cards.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.index.TopFlopInfo;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.cards.AbstractCard;

public class IndexTopFlopInfoCard extends AbstractCard {

    public IndexTopFlopInfoCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_card_index_topflop, this, false);
        addView(view);
    }

    public boolean handle(TopFlopInfo topFlopInfo) {
        if (topFlopInfo != null) {
            // Each nullable count becomes text only when present, so getNumberTop of 12 gives
            // "12", while null is handed to the text helper unchanged.
            String topString = topFlopInfo.getNumberTop() != null ? String.valueOf(topFlopInfo.getNumberTop()) : null;
            TextViewUtils.setText(this, R.id.index_topflop_top, topString, R.style.tv_body_rightmost);
            String flopString = topFlopInfo.getNumberFlop() != null ? String.valueOf(topFlopInfo.getNumberFlop()) : null;
            TextViewUtils.setText(this, R.id.index_topflop_flop, flopString, R.style.tv_body_rightmost);
            String constituentsString = topFlopInfo.getNumberConstituents() != null ? String.valueOf(topFlopInfo.getNumberConstituents()) : null;
            TextViewUtils.setText(this, R.id.index_topflop_constituents, constituentsString, R.style.tv_body_rightmost);
        }
        // Returns true for any input, even a null info object, in which case no field is touched.
        return true;
    }

    public static class IndexTopFlopInfoCardCocoon extends RecyclerViewCocoon {

        private TopFlopInfo info;

        public IndexTopFlopInfoCardCocoon(int position, TopFlopInfo info) {
            super(position);
            this.info = info;
        }

        /**
         * The adapter must create an IndexTopFlopInfoCard for INDEX_TOP_FLOP_INFO, or this cast
         * throws.
         */
        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder holder) {
            ((IndexTopFlopInfoCard) holder.itemView).handle(info);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.INDEX_TOP_FLOP_INFO;
        }

    }

}
