/*
 * Shows a static contact card: the constructor inflates a fixed layout and adds it. The cocoon's
 * bind does nothing, so the card shows the same content whatever hash it carries.
 */
package de.pelreza.view.cards.customer.hsbc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.view.cards.AbstractCard;

public class HsbcContactTeaserCard extends AbstractCard {


    //************************************************************************************************
    // Cocoon
    //************************************************************************************************
    public static class HsbcContactTeaserCardCocoon extends RecyclerViewCocoon {

        /**
         * Carries only the hash code; the card takes no data.
         */
        public HsbcContactTeaserCardCocoon(int hashCode) {
            super(hashCode);
        }

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder cardViewHolder) {
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_HSBC_CONTACT_TEASER;
        }
    }

    public HsbcContactTeaserCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without attaching to this card, then added by addView so it becomes the card's
        // only child.
        View cardView = inflater.inflate(R.layout.hsbc_card_contact, this, false);

        addView(cardView);
    }
}
