/*
 * Declares the binding base for a card layout with a CardView, a header component, bar and
 * separator views, and two included rows, a performance row and a quote row, held as their own
 * bindings. The constructor forwards the component, root and local field count to ViewDataBinding
 * and stores the views. It also registers each included binding as a child of this one.
 */
package de.pelreza.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import android.view.View;

import de.pelreza.view.component.RecommendationCardHeaderComponent;

public abstract class ViewCardRecommendationPerformanceBinding extends ViewDataBinding {
    public final View bar;
    public final CardView card;
    public final RecommendationCardHeaderComponent header;
    public final InclRecommendationPerformanceRowBinding performanceRow;
    public final InclRecommendationQuoteBinding quoteRow;
    public final View separator;

    protected ViewCardRecommendationPerformanceBinding(Object _bindingComponent, View _root,
                                                       int _localFieldCount, View bar, CardView card,
                                                       RecommendationCardHeaderComponent header,
                                                       InclRecommendationPerformanceRowBinding performanceRow,
                                                       InclRecommendationQuoteBinding quoteRow, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.card = card;
        this.header = header;
        this.performanceRow = performanceRow;
        // Registration makes this binding the container of performanceRow.
        setContainedBinding(this.performanceRow);
        this.quoteRow = quoteRow;
        setContainedBinding(this.quoteRow);
        this.separator = separator;
    }

}
