/*
 * Abstract holder that gives callers direct access to the layout's single TextView; a subclass
 * finds the view and this constructor stores it in a final field.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InclPromoBadgeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView promoBadge;

    protected InclPromoBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView promoBadge
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promoBadge = promoBadge;
    }
}
