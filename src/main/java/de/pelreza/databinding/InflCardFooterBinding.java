/*
 * Base binding for the card footer layout, which exposes no child views. The inflate overloads
 * build that layout through the data binding library, which returns the concrete binding; the
 * three-argument form fills in the default component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class InflCardFooterBinding extends ViewDataBinding {

    protected InflCardFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static InflCardFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static InflCardFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root, and root is allowed to
        // be null.
        return ViewDataBinding.<InflCardFooterBinding>inflateInternal(inflater, R.layout.infl_card_footer, root, attachToRoot, component);
    }

}
