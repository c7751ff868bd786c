/*
 * Card that inflates the portfolio item buy/sell input layout through view binding and exposes the
 * binding both as a public field and through getBinding, so callers fill and read the inputs
 * themselves. Both constructors, including the AttributeSet one used by XML inflation, run the
 * same init.
 */
package de.pelreza.view.cards.portfolio.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewCardPortfolioItemBuysellInputBinding;
import de.pelreza.view.cards.AbstractCard;

public class PortfolioItemBuySellInputCard extends AbstractCard {

    public ViewCardPortfolioItemBuysellInputBinding binding;

    public PortfolioItemBuySellInputCard(Context context) {
        super(context);
        init(context);
    }

    public PortfolioItemBuySellInputCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflated with attachToRoot false, then added by hand so the binding's root becomes a child
     * of this card.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewCardPortfolioItemBuysellInputBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
    }

    public ViewCardPortfolioItemBuysellInputBinding getBinding() {
        return binding;
    }

}
