package de.pelreza.view.cards;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewCardMessageBinding;

/**
 * Shows only its inflated message layout; nothing here binds data to it.
 */
public class MessageCard extends AbstractCard {

	private ViewCardMessageBinding binding;

	public MessageCard(Context context) {
		super(context);
		init();
	}

	private void init() {
		binding = ViewCardMessageBinding.inflate(LayoutInflater.from(getContext()), this, false);
		addView(binding.getRoot());
	}

}
