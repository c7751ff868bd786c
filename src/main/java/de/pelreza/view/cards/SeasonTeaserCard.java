/*
 * Inflates the season teaser layout through its generated binding and adds the root to the card;
 * no code here puts data into it.
 */
package de.pelreza.view.cards;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewCardSeasonTeaserBinding;

public class SeasonTeaserCard extends AbstractCard {

    private ViewCardSeasonTeaserBinding binding;

    public SeasonTeaserCard(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewCardSeasonTeaserBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }
}
