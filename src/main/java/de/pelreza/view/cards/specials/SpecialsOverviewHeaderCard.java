/*
 * Static header card for the specials overview list. It turns off shadow and divider, sets the
 * card background color and inflates its layout once. The cocoon carries only a position, since
 * there is no data to bind.
 */
package de.pelreza.view.cards.specials;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardSpecialsOverviewHeaderBinding;
import de.pelreza.view.cards.AbstractCard;

/**
 * Header card of the Specials overview list
 */
public class SpecialsOverviewHeaderCard extends AbstractCard {

    public SpecialsOverviewHeaderCard(Context context) {
        super(context);
        init();
    }

    private void init() {
        setShadow(false);
        setDivider(false);
        setCardBackgroundResource(R.color.card_background);
        setBackgroundResource(R.color.card_background);

        // The binding is kept only as a local, since nothing in the header is updated after init.
        ViewCardSpecialsOverviewHeaderBinding binding = ViewCardSpecialsOverviewHeaderBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    public static class SpecialsOverviewHeaderCardCocoon extends RecyclerViewCocoon {
        public SpecialsOverviewHeaderCardCocoon(int position) {
            super(position);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.SPECIALS_OVERVIEW_HEADER;
        }
    }

}
