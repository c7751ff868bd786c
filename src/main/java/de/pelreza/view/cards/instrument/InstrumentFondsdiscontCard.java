/*
 * Shows a card whose content comes entirely from its inflated layout. There is no bind step or
 * cocoon, so nothing on it is set from model data.
 */
package de.pelreza.view.cards.instrument;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewCardFundFondsdiscontBinding;
import de.pelreza.view.cards.AbstractCard;

public class InstrumentFondsdiscontCard extends AbstractCard {

	private ViewCardFundFondsdiscontBinding binding;

	public InstrumentFondsdiscontCard(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		binding = ViewCardFundFondsdiscontBinding.inflate(LayoutInflater.from(context), this, false);
		addView(binding.getRoot());
	}

}
