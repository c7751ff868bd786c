/*
 * Base binding for the list item footer layout, with no child view fields. Both inflate overloads
 * end in inflateInternal with that layout id; the shorter one supplies the default
 * DataBindingComponent, and the result is typed as this class.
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

public abstract class InflListItemFooterBinding extends ViewDataBinding {

    protected InflListItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static InflListItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static InflListItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The data binding library picks the concrete binding to return from the layout id.
        return ViewDataBinding.<InflListItemFooterBinding>inflateInternal(inflater, R.layout.infl_list_item_footer, root, attachToRoot, component);
    }

}
