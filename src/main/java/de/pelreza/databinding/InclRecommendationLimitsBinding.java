/*
 * Abstract holder for a limits layout's drawable view and text views, kept as public final fields.
 * A subclass locates the views and the protected constructor stores them.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InclRecommendationLimitsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final de.pelreza.drawable.LimitsDrawable drawableLimits;
    @NonNull
    public final android.widget.TextView limitHigh;
    @NonNull
    public final android.widget.TextView limitLow;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView priceUnit;

    /**
     * The four TextView parameters are matched only by position: limitHigh, limitLow, price,
     * priceUnit.
     */
    protected InclRecommendationLimitsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.pelreza.drawable.LimitsDrawable drawableLimits, android.widget.TextView limitHigh, android.widget.TextView limitLow, android.widget.TextView price, android.widget.TextView priceUnit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawableLimits = drawableLimits;
        this.limitHigh = limitHigh;
        this.limitLow = limitLow;
        this.price = price;
        this.priceUnit = priceUnit;
    }
}
