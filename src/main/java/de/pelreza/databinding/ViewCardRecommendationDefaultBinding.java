/*
 * Declares the binding base for a card layout with a CardView, a header component, bar and
 * separator views, and two included rows exposed as their own bindings. The constructor forwards
 * the component, root and local field count to ViewDataBinding and stores each view. It also
 * registers both included bindings as children of this one.
 */
package de.pelreza.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import android.view.View;

import de.pelreza.view.component.RecommendationCardHeaderComponent;

public abstract class ViewCardRecommendationDefaultBinding extends ViewDataBinding {
    public final View bar;
    public final CardView card;
    public final RecommendationCardHeaderComponent header;
    public final InclRecommendationQuoteBinding quoteRow;
    public final InclRecommendationRecommendationBinding recommendationRow;
    public final View separator;

    protected ViewCardRecommendationDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   View bar, CardView card,
                                                   RecommendationCardHeaderComponent header,
                                                   InclRecommendationQuoteBinding quoteRow,
                                                   InclRecommendationRecommendationBinding recommendationRow,
                                                   View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.card = card;
        this.header = header;
        this.quoteRow = quoteRow;
        // Links quoteRow to this binding as its container; the subclass's invalidateAll and
        // executeBindings also drive it.
        setContainedBinding(this.quoteRow);
        this.recommendationRow = recommendationRow;
        setContainedBinding(this.recommendationRow);
        this.separator = separator;
    }

}
