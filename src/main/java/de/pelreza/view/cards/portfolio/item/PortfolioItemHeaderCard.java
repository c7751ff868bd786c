/*
 * Card that inflates the portfolio item header layout through view binding and keeps the binding
 * in a public field for callers to fill. Both constructors run the same init.
 */
package de.pelreza.view.cards.portfolio.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewCardPortfolioItemHeaderBinding;
import de.pelreza.view.cards.AbstractCard;

public class PortfolioItemHeaderCard extends AbstractCard {

    public ViewCardPortfolioItemHeaderBinding binding;

    public PortfolioItemHeaderCard(Context context) {
        super(context);
        init(context);
    }

    public PortfolioItemHeaderCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflated unattached, then added by hand as a child of this card.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewCardPortfolioItemHeaderBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
    }

}
