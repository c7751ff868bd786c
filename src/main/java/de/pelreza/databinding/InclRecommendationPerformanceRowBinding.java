/*
 * Abstract holder for the text views of a performance row, kept in public final fields. A subclass
 * finds the views and the protected constructor only stores them.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InclRecommendationPerformanceRowBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView mainlabel;
    @NonNull
    public final android.widget.TextView performance;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView priceUnit;
    @NonNull
    public final android.widget.TextView sublabel;

    /**
     * All five parameters share one type, so only their order (mainlabel, performance, price,
     * priceUnit, sublabel) decides which view lands in which field.
     */
    protected InclRecommendationPerformanceRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView mainlabel, android.widget.TextView performance, android.widget.TextView price, android.widget.TextView priceUnit, android.widget.TextView sublabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainlabel = mainlabel;
        this.performance = performance;
        this.price = price;
        this.priceUnit = priceUnit;
        this.sublabel = sublabel;
    }
}
