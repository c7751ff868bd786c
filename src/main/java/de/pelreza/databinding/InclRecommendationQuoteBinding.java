/*
 * Abstract holder for the text views of a quote block, stored as public final fields once a
 * subclass passes in the views it has located.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InclRecommendationQuoteBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView priceUnit;
    @NonNull
    public final android.widget.TextView quoteDate;
    @NonNull
    public final android.widget.TextView quoteType;

    /**
     * The same-typed parameters are matched by position only: price, priceUnit, quoteDate,
     * quoteType.
     */
    protected InclRecommendationQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView price, android.widget.TextView priceUnit, android.widget.TextView quoteDate, android.widget.TextView quoteType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.price = price;
        this.priceUnit = priceUnit;
        this.quoteDate = quoteDate;
        this.quoteType = quoteType;
    }
}
