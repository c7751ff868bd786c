/*
 * Abstract holder that exposes the views of a quote layout as public final fields, so callers use
 * them without lookups. A subclass locates the views and passes them to the protected constructor,
 * which only stores them.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InclQuoteBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView abs;
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnMenu;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView pct;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView unit;

    /**
     * The five TextViews are told apart only by position, so a subclass must pass them in the
     * order abs, name, pct, price, unit.
     */
    protected InclQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView abs, android.widget.ImageView arrow, com.google.android.material.button.MaterialButton btnMenu, android.widget.TextView name, android.widget.TextView pct, android.widget.TextView price, android.widget.TextView unit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abs = abs;
        this.arrow = arrow;
        this.btnMenu = btnMenu;
        this.name = name;
        this.pct = pct;
        this.price = price;
        this.unit = unit;
    }
}
