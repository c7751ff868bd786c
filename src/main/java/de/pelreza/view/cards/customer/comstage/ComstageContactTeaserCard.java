/*
 * Inflates a fixed contact teaser layout into the card once, when the card is constructed. Its
 * cocoon only reports the adapter type and binds nothing, because the card shows no data that
 * changes between bindings.
 */
package de.pelreza.view.cards.customer.comstage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.view.cards.AbstractCard;

public class ComstageContactTeaserCard extends AbstractCard {

    public ComstageContactTeaserCard(@NonNull Context context) {
        super(context);

        // init runs after the super constructor, so the card already exists as a view group when
        // the layout is added to it as a child.
        init(context);
    }

    //=========================================================================

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot false, inflate returns the layout's own root, which is then added
        // explicitly; passing this as parent still lets the root's layout params be resolved
        // against the card.
        View view = inflater.inflate(R.layout.customer_comstage_card_contact_teaser, this, false);
        addView(view);
    }

    //=========================================================================

    public static class ComstageContactTeaserCardCocoon extends RecyclerViewCocoon {

        /**
         * Only the position is stored; no data is needed because bind leaves the card untouched.
         */
        public ComstageContactTeaserCardCocoon(int position) {
            super(position);
        }

        //-------------------------------------------------------------

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COMSTAGE_CONTACT_TEASER;
        }

        //-------------------------------------------------------------

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder holder) {

        }
    }
}
