/*
 * Abstract card base with only a context constructor; it adds no behavior to AbstractCard.
 */
package de.pelreza.view.cards;

import android.content.Context;

public abstract class AbstractArticleTeaserMultiCard extends AbstractCard {
    public AbstractArticleTeaserMultiCard(Context context) {
        super(context);
    }
}
