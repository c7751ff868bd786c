/*
 * Declares the binding base for a card layout with a CardView, a header component, bar and
 * separator views, and included limits and quote rows held as their own bindings. The constructor
 * forwards the component, root and local field count to ViewDataBinding and stores each view. It
 * then registers limitsRow and quoteRow as child bindings, in that order.
 */
package de.pelreza.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import android.view.View;

import de.pelreza.view.component.RecommendationCardHeaderComponent;

public abstract class ViewCardRecommendationTargetBinding extends ViewDataBinding {
    public final View bar;
    public final CardView card;
    public final RecommendationCardHeaderComponent header;
    public final InclRecommendationLimitsBinding limitsRow;
    public final InclRecommendationQuoteBinding quoteRow;
    public final View separator;

    protected ViewCardRecommendationTargetBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, View bar, CardView card,
                                                  RecommendationCardHeaderComponent header,
                                                  InclRecommendationLimitsBinding limitsRow,
                                                  InclRecommendationQuoteBinding quoteRow,
                                                  View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.card = card;
        this.header = header;
        this.limitsRow = limitsRow;
        // Makes this binding the container of limitsRow, as the next call does for quoteRow.
        setContainedBinding(this.limitsRow);
        this.quoteRow = quoteRow;
        setContainedBinding(this.quoteRow);
        this.separator = separator;
    }

}
