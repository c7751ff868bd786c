/*
 * Shows a fixed contact teaser card whose content comes entirely from its inflated layout, with no
 * data to bind.
 */
package de.pelreza.view.cards.customer.coba;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.view.cards.AbstractCard;

public class CobaContactTeaserCard extends AbstractCard {

    public CobaContactTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Using this as root with attachToRoot false gives the inflated view this card's layout
        // params; addView then attaches it.
        View parent = LayoutInflater.from(context).inflate(R.layout.customer_coba_card_contact_teaser, this, false);
        addView(parent);
    }


    public static class CobaContactTeaserCardCocoon extends RecyclerViewCocoon {

        public CobaContactTeaserCardCocoon(int hashCode) {
            super(hashCode);
        }

        /**
         * Binding does nothing because the card has no data; the cocoon only supplies its hash and
         * the adapter type.
         */
        @SuppressLint("Assert")
        @Override
        public void bind(AbstractCard.CardViewHolder holder) {
            // nothing to do
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COBA_CONTACT_TEASER;
        }


    }


}
