package de.pelreza.view.cards.customer.hvb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.view.cards.AbstractCard;

/**
 * This card shows some general contact information.
 * It binds no data.
 */
public class HvbContactTeaserCard extends AbstractCard {

    public static class HvbContactTeaserCardCocoon extends RecyclerViewCocoon {
        public HvbContactTeaserCardCocoon(int cardID) {
            super(cardID);
        }

        /**
         * There is nothing to bind because all content comes from the layout inflated once in
         * init. A recycled view needs no update.
         */
        @SuppressLint("Assert")
        @Override
        public void bind(CardViewHolder holder) {
            // Nothing to do here.
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_HVB_CONTACT_TEASER;
        }
    }

    public HvbContactTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // A static view... The contact information is hardcoded in the
        // layout file. So nothing to do here.

        View mainView = inflater.inflate(R.layout.v2_card_customer_hvb_contact_teaser_main, this, false);

        // The layout is inflated with attachToRoot false and then added here, so the card holds
        // exactly this one child.
        addView(mainView);
    }

}
